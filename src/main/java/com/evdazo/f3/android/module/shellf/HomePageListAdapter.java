/*
 * Lays out the home grid two entries per row: row n shows the entries at flat indexes 2n and 2n+1
 * of the shell list. Each cell gets a press-sensitive icon chosen by its 1-based slot number plus
 * the entry's tab bar name. A tap wraps the entry in a Message sent to the owning HomePage's
 * handler, which opens the module.
 */
package com.evdazo.f3.android.module.shellf;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.android.util.DensityUtil;
import com.evdazo.f3.ec606165.android.R;

import java.util.ArrayList;
import java.util.List;

public class HomePageListAdapter extends BaseAdapter {

	/**
	 * Replaced wholesale by setShellList, which stores the caller's list without copying it, so
	 * both share the same list.
	 */
	private List<TTShellItem> shellList = new ArrayList<TTShellItem>();
	private Context mContext;
	private int screenWidth;// 屏幕的宽度
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	LayoutInflater inflater;

	public HomePageListAdapter(Context mContext, int screenWidth) {
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		this.screenWidth = screenWidth;
		this.options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.module_shellf_item_default_img)
				.showImageForEmptyUri(R.drawable.module_shellf_item_default_img)
				.showImageOnFail(R.drawable.module_shellf_item_default_img)
				.cacheInMemory().cacheOnDisc().build();
	}

	public List<TTShellItem> getShellList() {
		return shellList;
	}

	public void setShellList(List<TTShellItem> shellList) {
		this.shellList = shellList;
	}

	// 每行显示两个条目
	@Override
	public int getCount() {
		// Counts rows, not entries, rounding up so an odd last entry still gets a row: 5 entries
		// give (5+1)/2 = 3 rows.
		return (shellList.size() + 1) / 2;
	}

	@Override
	public TTShellItem getItem(int position) {
		// Takes a flat entry index, not a row position; an index past the end throws, which
		// getView catches to hide that cell.
		return shellList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.module_shellf_home_list_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.iv_image);
			holder.image1 = (ImageView) convertView
					.findViewById(R.id.iv_image1);
			holder.name = (TextView) convertView.findViewById(R.id.item);
			holder.name1 = (TextView) convertView.findViewById(R.id.item1);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.container);
			holder.container1 = (RelativeLayout) convertView
					.findViewById(R.id.container1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may have had a cell hidden by the catch blocks below, so both cells
			// are made visible again before being refilled.
			holder.container.setVisibility(View.VISIBLE);
			holder.container1.setVisibility(View.VISIBLE);

		}
		try {
			// 左边的图片处理
			int imgWidth = (screenWidth - DensityUtil.dip2px(mContext, 10) * 3) / 2;
			ViewGroup.LayoutParams paraLL = holder.image
					.getLayoutParams();
			paraLL.height = imgWidth / 2;
			paraLL.width = imgWidth;
			holder.image.setLayoutParams(paraLL);

			// Icon slots are numbered from 1, so row 0 uses icons 1 and 2 and row 1 uses icons 3
			// and 4.
			int lPosition = position * 2 + 1;
			setBgByState(lPosition, holder.image);
			final TTShellItem itemL = getItem(position * 2);
			holder.name.setText(itemL.getTabbarName());
			holder.container.setTag(itemL);

			holder.container.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					goHome(itemL);
				}
			});

		} catch (Exception e) {
			// Reached when the row has no entry here, e.g. the right cell of the last row when the
			// count is odd; the cell turns invisible but keeps its space.
			holder.container.setVisibility(View.INVISIBLE);
		}

		try {
			// 右边的图片处理
			int imgWidth = (screenWidth - DensityUtil.dip2px(mContext, 10) * 3) / 2;
			ViewGroup.LayoutParams paraLL = holder.image1
					.getLayoutParams();
			paraLL.height = imgWidth / 2;
			paraLL.width = imgWidth;
			holder.image1.setLayoutParams(paraLL);

			int RPosition = position * 2 + 2;

			setBgByState(RPosition, holder.image1);
			final TTShellItem itemR = getItem(position * 2 + 1);
			holder.name1.setText(itemR.getTabbarName());
			holder.container1.setTag(itemR);
			holder.container1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					goHome(itemR);
				}
			});

		} catch (Exception e) {
			holder.container1.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private void setBgByState(int position, ImageView img) {
		// Icons are looked up by name as module_shellf_icon<slot>_n for the normal state and _p
		// for the pressed state; an id below 1 means no such drawable, and slot 1's icon is used
		// instead.
		String baseIconName = "module_shellf_icon" + position;
		int nid = Engine.getDrawableResourceIdByName(baseIconName + "_n");// 默认
		int pid = Engine.getDrawableResourceIdByName(baseIconName + "_p");// 选中
		if (nid < 1) {
			nid = R.drawable.module_shellf_icon1_n;
		}

		if (pid < 1) {
			pid = R.drawable.module_shellf_icon1_p;
		}

		img.setImageDrawable(getSelector(nid, pid));
	}

	/**
	 * 选定图片
	 * 
	 * @param normal
	 *            默认图片
	 * @param pressed
	 *            选定图片
	 * @return
	 */
	public StateListDrawable getSelector(int normal, int pressed) {
		// StateListDrawable uses the first entry whose states all match, so the pressed, focused
		// and selected images must come before the enabled normal image or an enabled view would
		// never show them.
		StateListDrawable bg = new StateListDrawable();
		bg.addState(new int[] { android.R.attr.state_pressed },
				mContext.getResources().getDrawable(pressed));
		bg.addState(new int[] { android.R.attr.state_focused },
				mContext.getResources().getDrawable(pressed));
		bg.addState(new int[] { android.R.attr.state_selected },
				mContext.getResources().getDrawable(pressed));
		bg.addState(new int[] { android.R.attr.state_enabled },
				mContext.getResources().getDrawable(normal));

		return bg;
	}

	static class ViewHolder {

		ImageView image;
		ImageView image1;
		TextView name;
		TextView name1;
		RelativeLayout container;
		RelativeLayout container1;
	}

	/**
	 * mContext must be a HomePage, as when HomePage.initLayout builds this adapter; any other
	 * Context makes the cast throw on tap.
	 */
	private void goHome(TTShellItem itemL) {
		Message msg = new Message();
		msg.obj = itemL;
		((HomePage) mContext).getHandler().sendMessage(msg);

	}
}
