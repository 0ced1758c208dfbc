package com.dordavia.model;

/**
 * Editing tag a MediaObject may carry (MediaObject.getTag()); the tree only casts to it.
 */
public class VideoOb {
}
