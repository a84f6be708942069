/*
 * An empty public class with no members, state or behavior.
 */
package com.ixnevo.earbuds;

public class DataBindingTriggerClass {}
