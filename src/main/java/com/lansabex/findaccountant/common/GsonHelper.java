/*
 * Keeps a single shared Gson and turns content that is already parsed into typed models.
 */
package com.lansabex.findaccountant.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One Gson for the whole app. Only fields marked @Expose are read and written, so the fields that
 * the storage base class keeps are never sent. Whole numbers in parsed content stay exact longs, so
 * long serial numbers survive fromContent.
 */
public class GsonHelper {
    private static final Gson sGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    public static Gson getGson() {
        return sGson;
    }

    /**
     * Turns NetReturn.content, which Gson has already parsed into maps and lists, into the model.
     */
    public static <T> T fromContent(Object content, Class<T> clazz) {
        // Goes back through a JSON tree because content is a generic map or list, not the model;
        // for example a map {name=..., id=12} becomes the model with those fields set.
        return sGson.fromJson(sGson.toJsonTree(content), clazz);
    }

    public static <T> List<T> fromListContent(Object content, Class<T> clazz) {
        // The parameterized type keeps the element class, so the elements come out as clazz rather
        // than as maps.
        return sGson.fromJson(sGson.toJsonTree(content), TypeToken.getParameterized(List.class, clazz).getType());
    }
}
