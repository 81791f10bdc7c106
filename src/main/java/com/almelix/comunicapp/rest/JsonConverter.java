package com.almelix.comunicapp.rest;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;
import retrofit.converter.GsonConverter;

/**
 * Converter between the web service's JSON and the request, response and Realm model classes.
 * The fields that RealmObject declares are left out, RealmLists are filled like any list (they
 * have a public no-argument constructor), and dates are read and written in DATE_PATTERN, the
 * pattern the web service uses.
 */
public class JsonConverter extends GsonConverter {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public JsonConverter(Context context) {
        super(new GsonBuilder()
                .setDateFormat(DATE_PATTERN)
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // The declaring class must be RealmObject itself, so fields of model
                        // subclasses such as Answer are kept while the base class's own fields are
                        // skipped.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No class is excluded as a whole; filtering happens only per field.
                        return false;
                    }
                })
                .create());
    }
}
