package com.renridor.activities;

import androidx.lifecycle.Observer;

import com.renridor.model.Category;
import com.renridor.model.ChannelItem;

import java.util.List;

class CategoryListObserver implements Observer<List<ChannelItem>> {
    final SplashScreen screen;
    final List categories;
    // the list the shared LiveData held when this observer was made (the other origin's, or none)
    final List<ChannelItem> staleItems;

    CategoryListObserver(SplashScreen screen, List categories) {
        this.screen = screen;
        this.categories = categories;
        this.staleItems = screen.channelViewModel.getItems().getValue();
    }

    @Override
    public void onChanged(List<ChannelItem> channelItems) {
        // handle only a fresh list of live category settings (origin 2), and only once
        if (channelItems == staleItems || (channelItems != null && !channelItems.isEmpty() && channelItems.get(0).getOrigin() != 2)) return;
        screen.channelViewModel.getItems().removeObserver(this);

        if (channelItems != null) {
            for (ChannelItem channelItem : channelItems) {
                for (Category category : (List<Category>) categories) {
                    if (channelItem.getEntityId().equals(category.getCategoryId())) {
                        if (channelItem.getType() == 2) {
                            category.setPosition(channelItem.getPosition());
                            category.setLocked(channelItem.isLocked());
                        }
                    }
                }
            }
        }

        screen.vodViewModel.insertAll(categories);
    }
}
