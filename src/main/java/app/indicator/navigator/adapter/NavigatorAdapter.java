/*
 * Supplies the title count, a title view for each index and one indicator; mDataSetObservable lets
 * observers hear when that data changes.
 */
package app.indicator.navigator.adapter;

import android.content.Context;
import android.database.DataSetObservable;

public abstract class NavigatorAdapter {
  public final DataSetObservable mDataSetObservable = new DataSetObservable();

  public abstract int getCount();

  public abstract PagerTitleView getTitleView(Context context, int index);

  public abstract PagerIndicator getIndicator(Context context);
}
