// Stand-in for the Calldorado SDK's class com.calldorado.blocking.data_models.BlockObject (not served here).
package com.calldorado.blocking.data_models;

/** A blocked number; the tree only names the type. */
public class BlockObject {
}
