/*
 * Copies position and lock settings from observed channel items onto the matching categories, then
 * stores the whole category list through the splash screen's vodViewModel.
 */
package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Category;
import com.renridor.model.ChannelItem;

import java.util.List;

class CategoryListObserver implements Observer<List<ChannelItem>> {
    final SplashScreen screen;
    final List categories;

    CategoryListObserver(SplashScreen screen, List categories) {
        this.screen = screen;
        this.categories = categories;
    }

    @Override
    public void onChanged(List<ChannelItem> channelItems) {
        if (channelItems != null) {
            for (ChannelItem channelItem : channelItems) {
                for (Category category : (List<Category>) categories) {
                    if (channelItem.getEntityId().equals(category.getCategoryId())) {
                        // A channel item applies only if its entity id equals the category id and
                        // its type is 2; if several items match one category, the last one in the
                        // list wins.
                        if (channelItem.getType() == 2) {
                            category.setPosition(channelItem.getPosition());
                            category.setLocked(channelItem.isLocked());
                        }
                    }
                }
            }
        }

        // This runs even when channelItems is null, so the categories are then stored unchanged.
        screen.vodViewModel.insertAll(categories);
    }
}
