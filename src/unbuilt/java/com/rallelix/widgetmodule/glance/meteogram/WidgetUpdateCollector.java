/*
 * Forwards each value a Kotlin flow emits to one app widget. The value is treated as a
 * MeteogramInfo and passed to MeteogramWidgetProvider.applyWidgetState with the stored context,
 * manager and widget id.
 */
package com.rallelix.widgetmodule.glance.meteogram;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.rallelix.widgetmodule.glance.MeteogramInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class WidgetUpdateCollector implements FlowCollector {
  public final int variant;
  public final Context context;
  public final AppWidgetManager manager;
  public final int widgetId;

  public WidgetUpdateCollector(MeteogramWidgetProvider widgetProvider, Context context, AppWidgetManager manager, int widgetId, int variant) {
    this.variant = variant;
    this.context = context;
    this.manager = manager;
    this.widgetId = widgetId;
  }

  /**
   * Both switch branches run identical steps, so variant does not change behaviour. The method
   * always returns Unit.INSTANCE, and a value that is not a MeteogramInfo throws
   * ClassCastException.
   */
  @Override
  public Object emit(Object value, Continuation $completion) {
    switch (variant) {
      case 0:
      MeteogramInfo info = (MeteogramInfo)value;
      MeteogramWidgetProvider.applyWidgetState(context, manager, widgetId, info, true);
      return Unit.INSTANCE;
      default:
        info = (MeteogramInfo)value;
        MeteogramWidgetProvider.applyWidgetState(context, manager, widgetId, info, true);
        return Unit.INSTANCE;
    }
  }
}
