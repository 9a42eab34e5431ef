/*
 * Binds AMap PoiItem search results into rows, with each item's title on the first address line
 * and its snippet on the second.
 */
package app.core.main.home.location;

import com.amap.api.services.core.PoiItem;
import com.telvimex.iih.R;

import app.core.common.adapter.BaseItemAdapter;
import app.core.common.adapter.ItemViewHolder;

import java.util.List;

public class PoiAdapter extends BaseItemAdapter {
  public PoiAdapter(int resId, List list) {
    super(resId, list);
  }

  @Override public void convert(ItemViewHolder baseViewHolder, Object k) {
    // Each list item must be a PoiItem, or the cast throws.
    PoiItem poiItem = (PoiItem) k;
    baseViewHolder.setText(R.id.tvAddr1, poiItem.getTitle());
    baseViewHolder.setText(R.id.tvAddr2, poiItem.getSnippet());
  }
}
