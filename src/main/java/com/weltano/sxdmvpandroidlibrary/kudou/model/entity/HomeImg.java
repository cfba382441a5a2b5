/*
 * Empty class: declares no fields or methods at all.
 */
package com.weltano.sxdmvpandroidlibrary.kudou.model.entity;

public class HomeImg {
}
