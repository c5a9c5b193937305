/*
 * What the gift panel shows: the host's gift list and the backpack cards the panel fetches.
 */
package com.raltano.oqewrsg.present.adapter;

import android.content.Context;

import com.raltano.oqewrsg.bean.BackpackCardBean;
import com.raltano.oqewrsg.present.bean.Present;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds data only and is not a view adapter: the panel reads the gift list here and keeps the two
 * backpack card lists between fetches.
 */
public class PresentAdapter {
    private final Context context;
    private final List<Present> list;
    /**
     * Both card lists start empty rather than null, so a reader before the first fetch sees no
     * cards.
     */
    private List<BackpackCardBean> backpackCards = new ArrayList<>();
    /**
     * The merged list is the one PresentPanelBackpackAdapter pages through; the plain card list is
     * kept beside it.
     */
    private List<BackpackCardBean> mergeBackpackList = new ArrayList<>();

    public PresentAdapter(Context context, List<Present> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public List<Present> getList() {
        return list;
    }

    public List<BackpackCardBean> getBackpackCards() {
        return backpackCards;
    }

    /**
     * The setters replace the list reference with whatever they are given.
     */
    public void setBackpackCards(List<BackpackCardBean> backpackCards) {
        this.backpackCards = backpackCards;
    }

    public List<BackpackCardBean> getMergeBackpackList() {
        return mergeBackpackList;
    }

    public void setMergeBackpackList(List<BackpackCardBean> mergeBackpackList) {
        this.mergeBackpackList = mergeBackpackList;
    }
}
