/*
 * Runs paged AMap POI keyword searches into a pull-to-refresh list and hands a tapped POI to the
 * hosting SelectLocationActivity. Refresh resets pageNum to 1 and searches, while load-more
 * searches the current pageNum. onPoiSearched clears the list on page 1, appends the results and
 * advances pageNum only after a page that has results. keyword and city must be set before
 * searchPois runs.
 */
package com.telvimex.iih.Home.location;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.api.AppUtils;
import app.base.BaseFragment;
import app.core.main.home.location.PoiAdapter;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.telvimex.iih.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索
 */
public class SearchListFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener {
	public List<PoiItem> poiItems = new ArrayList<>();
	public PoiAdapter poiAdapter;

	@BindView(R.id.mRefreshLayout)
	public SmartRefreshLayout mRefreshLayout;

	@BindView(R.id.mRecyclerView)
	public RecyclerView mRecyclerView;

	public Context context;

	/**
	 * The next page to request, counting from 1. Example: a refresh loads page 1 and leaves 2;
	 * load-more then fetches page 2 and leaves 3.
	 */
	public int pageNum = 1;

	public PoiSearch poiSearch;
	public PoiSearch.Query query;
	public String city = "北京";
	public Double latitude;
	public Double longitude;
	public String keyword;

	@Override
	public void initWidget() {
		// Built while query is still null; searchPois sets a fresh query before each search.
		poiSearch = new PoiSearch(context, query);

		poiAdapter = new PoiAdapter(R.layout.item_address, poiItems);
		poiAdapter.setOnItemClickListener((adapter, view, position) -> {

			// The host is cast to SelectLocationActivity, and the cast fails if the fragment sits
			// in any other activity.
			SelectLocationActivity activity = (SelectLocationActivity) getActivity();
			activity.onPoiItemSelected(poiItems.get(position));
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mRecyclerView.setAdapter(poiAdapter);

		mRefreshLayout.setOnRefreshListener(refreshLayout -> {
			pageNum = 1;
			searchPois();
		});
		mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			searchPois();
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.common_refresh_recycle;
	}

	@Override
	public void initData() {

	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	public final void searchPois() {
		query = new PoiSearch.Query(keyword, "", city);
		query.setPageNum(pageNum);
		// Each request asks for 25 results for the keyword, with city as the search area.
		query.setPageSize(25);

		poiSearch.setQuery(query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void onPoiSearched(PoiResult poiResult, int i) {
		// A null result leaves pageNum and the list unchanged and only stops both indicators. The
		// result code i is not read.
		if (poiResult != null) {
			int pageNumTmp = pageNum;
			List<PoiItem> dataList = poiResult.getPois();
			PoiAdapter adapter = poiAdapter;

			if (pageNumTmp == 1) {
				adapter.mData.clear();
				adapter.notifyDataSetChanged();

				if (dataList == null || dataList.isEmpty()) {
					onListUpdated();
					mRefreshLayout.finishRefresh();
					mRefreshLayout.finishLoadMore();
					return;
				}
			} else {
				// An empty later page shows a toast and keeps pageNum, so the next load-more asks
				// for the same page again.
				if (dataList == null || dataList.isEmpty()) {
					AppUtils.showToast("没有更多了");
					mRefreshLayout.finishRefresh();
					mRefreshLayout.finishLoadMore();
					return;
				}
			}

			adapter.mData.addAll(dataList);
			adapter.notifyDataSetChanged();

			onListUpdated();

			// Advanced only after a page that returned results.
			pageNum++;
		}

		mRefreshLayout.finishRefresh();
		mRefreshLayout.finishLoadMore();
	}


	/**
	 * 列表刷新了
	 */
	public void onListUpdated() {
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int i) {

	}
}
