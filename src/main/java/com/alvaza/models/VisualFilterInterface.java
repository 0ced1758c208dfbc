package com.alvaza.models;

import com.alvaza.exception.InvalidArgumentException;

import java.util.List;

/** Filters applied to a whole video. */
public interface VisualFilterInterface {
    /** A built-in filter by id, with its parameter values. */
    void changeFilter(int filterType, float... args) throws InvalidArgumentException;

    void changeFilter(VisualFilterConfig config) throws InvalidArgumentException;

    void changeFilterList(List<VisualFilterConfig> configs) throws InvalidArgumentException;

    List<VisualFilterConfig> getFilterList();
}
