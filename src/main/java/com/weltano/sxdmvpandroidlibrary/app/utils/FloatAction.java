package com.weltano.sxdmvpandroidlibrary.app.utils;

/**
 * Event posted on the event bus. Types: 1 back to the home tab, 2 delete an address, 3 edit an
 * address (the object is the AddressBean), 4 make an address the default (2 and 4 carry its id).
 */
public class FloatAction<T> {
    private int type;
    private T object;

    public FloatAction(int type) {
        this.type = type;
    }

    public FloatAction(int type, T object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    /**
     * The object as text, e.g. the address id.
     */
    public String getName() {
        return String.valueOf(object);
    }

    public T getObject() {
        return object;
    }
}
