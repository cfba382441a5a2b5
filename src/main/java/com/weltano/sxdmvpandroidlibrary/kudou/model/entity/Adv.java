package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

/**
 * Advert answer of AdvService. Nothing reads it, so it declares no fields.
 */
public class Adv {
}
