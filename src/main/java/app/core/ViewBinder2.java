/*
 * Base for binders that are told when a view group is entered or exited, which subclasses must
 * handle; bind and prepare-with-back-event do nothing unless overridden.
 */
package app.core;

import android.view.ViewGroup;

import app.core.BackEventCompat;

public abstract class ViewBinder2 {
   public boolean attached;
   public boolean recycled;

   public abstract void onGroupEnter(ViewGroup group);

   public abstract void onGroupExit(ViewGroup group);

   public void onGroupBind(ViewGroup groupView) {
   }

   public void prepareWith(BackEventCompat backEvent, ViewGroup groupView) {
   }
}
