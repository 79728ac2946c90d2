package com.renridor.utils;

import c.c.c.I;
import c.c.c.d.b_2;
import c.c.c.d.c_2;

import java.io.IOException;

public class StringAdapter extends I<String> {
    @Override
    public void a(c.c.c.d.d_2 writer, String str) throws IOException {
        if (str == null) {
            writer.z();
        } else {
            writer.g(str);
        }
    }

    @Override
    public String a(b_2 reader) throws IOException {
        if (reader.peek() == c_2.NULL) {
            reader.G();
            return "";
        }
        return reader.H();
    }
}
