package com.dordavia.model;

/**
 * A category of web effects whose items are of type T (TransitionInfo for transitions). The tree
 * names it only as a type argument.
 */
public class EffectTypeDataInfo<T> {
}
