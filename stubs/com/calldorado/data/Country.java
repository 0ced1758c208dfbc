// Stand-in for the Calldorado SDK's class com.calldorado.data.Country (not served here).
package com.calldorado.data;

/** A country of the blocking screen; the tree only names the type. */
public class Country {
}
