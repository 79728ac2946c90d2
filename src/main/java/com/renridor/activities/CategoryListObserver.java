package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.models.Category;
import com.renridor.models.ChannelItem;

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
                    if (channelItem.getId().equals(category.getId())) {
                        if (channelItem.getType() == 2) {
                            category.setPosition(channelItem.getPosition());
                            category.setLocked(channelItem.isLocked());
                        }
                    }
                }
            }
        }

        screen.vodViewModel.setItems(categories);
    }
}
