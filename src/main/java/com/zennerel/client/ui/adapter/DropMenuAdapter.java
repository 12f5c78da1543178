/*
 * Supplies the views of a drop-down filter menu whose titles come from the constructor: position 0
 * builds a two-level area picker from areaList and position 1 a fixed list of sort orders. Each
 * selection writes its choice into the shared FilterUrl instance and then reports it to the done
 * listener if one is set. setAreaList must be called with a non-empty list, each area with a
 * non-null town list, before the area view is built. Other positions reuse the container's
 * existing child at that index.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zennerel.client.R;
import com.zennerel.client.model.FilterType;
import com.zennerel.client.model.FilterUrl;
import com.zennerel.client.model.net.AreaListResp;
import com.zennerel.client.view.dropdownmenu.FilterCheckedTextView;
import com.zennerel.client.view.dropdownmenu.adapter.MenuAdapter;
import com.zennerel.client.view.dropdownmenu.adapter.RightAreaListAdapter;
import com.zennerel.client.view.dropdownmenu.adapter.SimpleTextAdapter;
import com.zennerel.client.view.dropdownmenu.interfaces.OnFilterDoneListener;
import com.zennerel.client.view.dropdownmenu.interfaces.OnFilterItemClickListener;
import com.zennerel.client.view.dropdownmenu.typeview.DoubleListView;
import com.zennerel.client.view.dropdownmenu.typeview.SingleListView;

import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {

	public final Context context;

	public OnFilterDoneListener doneListener;
	public boolean checked;

	/**
	 * Index of the last left-side area clicked, -1 until the first click; the town click handler
	 * uses it to choose which area's towns to read.
	 */
	public int selectedIndex = -1;
	public String filterText = "";
	public int leftPosition = -1;
	public int rightPosition = -1;
	public String[] menuTitles;

	/*筛选类型*/
	public List<AreaListResp> areaList;
	public List<AreaListResp.AreaList> townList;


	/**
	 * The area matching selectedIndex, kept so a town click can find its town without indexing
	 * areaList again.
	 */
	public AreaListResp selectedArea;


	public DropMenuAdapter(Context context, String[] titles, OnFilterDoneListener doneListener) {
		this.context = context;
		this.menuTitles = titles;
		this.doneListener = doneListener;
	}

	@Override
	public int getBottomMargin(int position) {
		// Menu position 3 sits flush with the bottom; every other menu keeps 140 dp of bottom
		// margin.
		if (position == 3) {
			return 0;
		}
		return DensityUtil.dp2px(context, 140);
	}

	@Override
	public int getMenuCount() {return menuTitles.length;}

	@Override
	public String getMenuTitle(int position) {
		return menuTitles[position];
	}

	@Override
	public View getView(int position, FrameLayout parentContainer) {
		// Positions other than 0 and 1 fall through and return the child already in the container,
		// which is null if there is none at that index.
		View containView = parentContainer.getChildAt(position);
		switch (position) {
			case 0: //区域
				containView = createAreaView();
				break;
			case 1: //排序
				containView = createSortView();
				break;
		}

		return containView;
	}


	/**
	 * 创建区域地址
	 */
	private View createAreaView() {
		SimpleTextAdapter<FilterType> leftAdapter = new SimpleTextAdapter<FilterType>(null, context) {
			@Override
			public String provideText(FilterType filterCategoryModel) {
				return filterCategoryModel.desc;
			}

			@Override
			public void initCheckedTextView(FilterCheckedTextView checkedTextView) {
				checked = checkedTextView.isChecked();
				checkedTextView.setPadding(DensityUtil.dp2px(context, 44), DensityUtil.dp2px(context, 15), 0, DensityUtil.dp2px(context, 15));
			}
		};
		RightAreaListAdapter<AreaListResp.AreaList> rightAdapter = new RightAreaListAdapter<AreaListResp.AreaList>(null, context) {
		};
		DoubleListView<FilterType, AreaListResp.AreaList> areaListDoubleListView = new DoubleListView<>(context);
		areaListDoubleListView.leftAdapter(leftAdapter).rightAreaAdapter(rightAdapter);
		areaListDoubleListView.onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<FilterType, AreaListResp.AreaList>() {
			@Override
			public List<AreaListResp.AreaList> provideRightList(FilterType item, int position) {
				// Records the clicked area before its towns are returned, so later town clicks
				// read from this area.
				selectedIndex = position;
				selectedArea = areaList.get(position);
				List<AreaListResp.AreaList> towns = item.towns;
				// An area without towns counts as a final choice: FilterUrl gets the area name as
				// left part and title with an empty right part, though the done listener is not
				// called here.
				if (CommonUtil.isEmpty(towns)) {
					FilterUrl.instance().doubleListLeft = item.desc;
					FilterUrl.instance().doubleListRight = "";
					FilterUrl.instance().position = 0;
					FilterUrl.instance().positionTitle = item.desc;
				}
				return towns;
			}
		});
		areaListDoubleListView.onRightItemClickListener(new DoubleListView.OnRightItemClickListener<FilterType, AreaListResp.AreaList>() {
			@Override
			public void onRightItemClick(FilterType leftItem, int position, AreaListResp.AreaList item) {
				rightAdapter.setItemRightName(item.name);
				// 右侧列表单选
				int prePos = rightAdapter.getSelectedPos();
				if (rightAdapter.isChecked(position)) {
					rightAdapter.setChecked(position, true);
				} else {
					if (rightAdapter.getSelectedPos() > -1) {
						rightAdapter.setChecked(prePos, false);
					}
					rightAdapter.setChecked(position, true);
				}
				rightAdapter.notifyDataSetChanged();
				FilterUrl.instance().doubleListLeft = leftItem.desc;
				FilterUrl.instance().doubleListRight = item.name;
				FilterUrl.instance().position = 0;
				FilterUrl.instance().positionTitle = item.name;
				AreaListResp.AreaList tmpSel;
				// Before any area click the first area is shown by default, so its towns are
				// indexed; clicking the third town straight away picks
				// areaList.get(0).towns.get(2).
				if (selectedIndex == -1) {
					tmpSel = areaList.get(0).towns.get(position);
				} else {
					tmpSel = selectedArea.towns.get(position);
				}
				// The town name goes out as the sort argument and the area name as the filter
				// argument.
				notifyFilterDone(position, item.name, leftItem.desc,tmpSel);
			}
		});
		//加载数据
		List<FilterType> leftList = new ArrayList<>();
		//正常加载数据

		fillFilterTypes(leftList, areaList);

		areaListDoubleListView.setLeftList(leftList, 0);
		// Matches the default left selection of 0 passed to setLeftList just above; changing one
		// means changing the other.
		townList = leftList.get(0).towns; // 默认选中左侧第一个  需与上面对应
		areaListDoubleListView.setRightList(townList, 0);
		areaListDoubleListView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.b_c_fafafa));

		return areaListDoubleListView;
	}

	/**
	 * 填充城镇区域数据
	 */
	private void fillFilterTypes(List<FilterType> filterTypes, List<AreaListResp> areaLists) {
		for (int i = 0; i < areaLists.size(); i++) {
			AreaListResp areaListResp = areaLists.get(i);
			FilterType type = new FilterType();
			type.desc = areaListResp.name;
			List<String> typeChild = new ArrayList<>();
			List<AreaListResp.AreaList> areaList = areaListResp.towns;
			// Requires a non-null town list for every area; an empty one yields an area with no
			// child names.
			for (int j = 0; j < areaList.size(); j++) {
				AreaListResp.AreaList list = areaList.get(j);
				typeChild.add(list.name);
			}
			type.child = typeChild;
			type.towns = areaList;
			filterTypes.add(type);
		}
	}

	/**
	 * 获取排序数据
	 *
	 * @return List<String>
	 */
	private List<String> getSortTypes() {
		List<String> filterTypes = new ArrayList<>();
		filterTypes.add("综合排序");
		filterTypes.add("离我最近");
		filterTypes.add("好评优先");
		filterTypes.add("人气最高");
		filterTypes.add("价格低->高");
		filterTypes.add("价格高->低");
		return filterTypes;
	}

	/**
	 * 创建排序view
	 */
	private View createSortView() {
		SimpleTextAdapter<String> adapter = new SimpleTextAdapter<String>(null, context) {
			@Override public String provideText(String string) {
				return string;
			}

			@Override
			public void initCheckedTextView(FilterCheckedTextView checkedTextView) {
				int nPadding = DensityUtil.dp2px(context, 15);
				checkedTextView.setPadding(nPadding, nPadding, 0, nPadding);
			}

		};

		SingleListView<String> sortView = new SingleListView<String>(context)
				.adapter(adapter)
				.onItemClick(new OnFilterItemClickListener<String>() {
					@Override
					public void onItemClick(int position, String item) {
						adapter.setCheckedPosition(position);
						// Position 1 in FilterUrl marks the sort menu as the source, matching the
						// 0 that area choices set.
						FilterUrl.instance().singleListPosition = item;
						FilterUrl.instance().position = 1;
						FilterUrl.instance().positionTitle = item;
						// Sort choices report an empty filter and no area.
						notifyFilterDone(position,item,"",null);
					}
				});
		sortView.setList(getSortTypes(), -1);
		return sortView;
	}

	/**
	 * Without a listener the choice is kept only in FilterUrl.
	 */
	private void notifyFilterDone(int position, String sort,String filter,AreaListResp.AreaList area) {
		if (doneListener != null)
			doneListener.onFilterDone(position, sort, filter, area);
	}

	public void setAreaList(List<AreaListResp> areaList) {
		this.areaList = areaList;
	}

}
