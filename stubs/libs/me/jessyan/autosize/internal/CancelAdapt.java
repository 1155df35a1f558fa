// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served here: only the members this app calls.
package me.jessyan.autosize.internal;

/** Marks an activity or fragment whose sizes are left as the system gives them. */
public interface CancelAdapt {
}
