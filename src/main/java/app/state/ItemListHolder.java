package app.state;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import ads.AdOptions;

import java.util.List;

import items.Item;

/**
 * Holds the items passed at construction; the other arguments are not kept.
 */
public class ItemListHolder {
    public final List<Item> items;

    public ItemListHolder(@RecentlyNonNull Context context,
            @RecentlyNonNull List<Item> items,
            @RecentlyNonNull Bundle params,
            AdOptions listener) {
        // The list reference is kept as given, so later changes by the caller show through items.
        this.items = items;
    }
}
