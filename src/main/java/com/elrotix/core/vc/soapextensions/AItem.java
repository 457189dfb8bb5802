/*
 * Wraps a web service Item so that the wrapper and its callers never hold the same Item object:
 * both the constructor and getItem go through copy, which rebuilds the Item from its twelve
 * fields.
 */
package com.elrotix.core.vc.soapextensions;

import com.microsoft.schemas.TeamFoundation._2005._06.VersionControl.ClientServices._03.Item;

/**
 * An Item passed to or retrieved from the web services.
 */
public final class AItem {
    private Item item;

    public AItem(Item item) {
        this.item = copy(item);
    }

    public AItem(AItem item) {
        // getItem already returns a fresh copy, so the new wrapper gets its own Item.
        this.item = item.getItem();
    }

    /**
     * Gets a copy of the wrapped Item.
     */
    public synchronized Item getItem() {
        return copy(item);
    }

    private static Item copy(Item i) {
        return new Item(i.getCs(), i.getDate(), i.getDid(), i.getEnc(), i.getType(), i.getItemid(), i.getItem(), i.getTz(),
                i.getTzo(), i.getHash(), i.getLen(), i.getDurl());
    }
}
