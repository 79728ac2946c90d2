package com.renridor.activities;

import com.renridor.api.ContentBundle;

import e.a.d.j;

import java.util.List;

public final class ChannelDataFactory implements j {
    public static final ChannelDataFactory INSTANCE = new ChannelDataFactory();

    private ChannelDataFactory() {
    }

    @Override
    public final Object a(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
        return new ContentBundle((List)first, (List)second, (List)third, (List)fourth, (List)fifth, (List)sixth);
    }
}
