package com.renridor.activities;

import com.renridor.api.ContentBundle;
import com.renridor.model.Category;
import com.renridor.model.Channel;
import com.renridor.model.LiveStream;
import com.renridor.model.Series;
import com.renridor.model.SeriesCategory;
import com.renridor.model.VodCategory;

import io.reactivex.functions.Function6;

import java.util.List;

public final class ChannelDataFactory implements Function6<List<Channel>, List<Category>, List<LiveStream>, List<VodCategory>, List<Series>, List<SeriesCategory>, ContentBundle> {
    public static final ChannelDataFactory INSTANCE = new ChannelDataFactory();

    private ChannelDataFactory() {
    }

    @Override
    public final ContentBundle apply(List<Channel> first, List<Category> second, List<LiveStream> third, List<VodCategory> fourth, List<Series> fifth, List<SeriesCategory> sixth) {
        return new ContentBundle((List)first, (List)second, (List)third, (List)fourth, (List)fifth, (List)sixth);
    }
}
