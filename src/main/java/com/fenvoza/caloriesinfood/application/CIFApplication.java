/*
 * At process start, before any activity runs, asks the EventFactory singleton to create four user
 * events. Each pairs a fixed identifier string with one of the Tags values and a weight, and only
 * the calculate tag gets NORMAL weight.
 */
package com.fenvoza.caloriesinfood.application;

import android.app.Application;

import com.fenvoza.caloriesinfood.commons.Tags;

import xyz.calvitra.ael.domains.Event;
import xyz.calvitra.ael.factory.EventFactory;

public class CIFApplication extends Application{
    @Override
    public void onCreate() {
        super.onCreate();

        EventFactory.getInstance().createEvent(Event.Type.USER_EVENT, "74367", Tags.TAG_BTN_CLICK, Event.Weight.HIGH);
        EventFactory.getInstance().createEvent(Event.Type.USER_EVENT, "74368", Tags.TAG_CAT_CLICK, Event.Weight.HIGH);
        EventFactory.getInstance().createEvent(Event.Type.USER_EVENT, "74369", Tags.TAG_SEARCH, Event.Weight.HIGH);
        EventFactory.getInstance().createEvent(Event.Type.USER_EVENT, "74370", Tags.TAG_CALCULATE, Event.Weight.NORMAL);

    }
}
