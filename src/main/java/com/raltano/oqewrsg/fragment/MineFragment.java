/*
 * The Mine tab: the signed-in user's avatar, nickname, id and post / follow / fan / visitor counts
 * from the server (MyInfoModel), and the entries to the own profile, the follow and fan lists and
 * the visitors, in the header and in the grid of cells; 金币 and 我的钱包 open the recharge screen.
 */
package com.raltano.oqewrsg.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralenix.mylove.R;
import com.dralenix.mylove.databinding.FragmentMineBinding;
import com.dralenix.mylove.databinding.ItemMineCommonBinding;
import com.raltano.oqewrsg.AppUser;
import com.raltano.oqewrsg.FriendsListActivity;
import com.raltano.oqewrsg.MyUserDetailsActivity;
import com.raltano.oqewrsg.SettingActivity;
import com.raltano.oqewrsg.VisitorCenterActivity;
import com.raltano.oqewrsg.bean.MsgGridBean;
import com.raltano.oqewrsg.bean.UserInfo;
import com.raltano.oqewrsg.bean.myinfo.Follow_number;
import com.raltano.oqewrsg.bean.myinfo.MyInfoBean;
import com.raltano.oqewrsg.model.MyInfoModel;
import com.raltano.oqewrsg.util.ApplicationUtil;
import com.raltano.oqewrsg.util.GlideUtil;
import com.raltano.oqewrsg.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import recharge.RechargeHelper;

/**
 * Implements MyInfoModel.Callback, so each new MyInfoModel(this).call() delivers its answer to
 * onMyInfo.
 */
public class MineFragment extends BaseFragment implements MyInfoModel.Callback {
    /**
     * Set in onCreateView; onMyInfo does nothing while it is still null.
     */
    private FragmentMineBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        pageName = "我的";
        StatusBarUtil.setCustomStatusBar(getActivity(), binding.statusBarView);
        // The header and the dynamic row both open the own profile. The follow and fan rows pass
        // the friendType that FriendsListActivity receives.
        binding.clUserDate.setOnClickListener(v -> open(MyUserDetailsActivity.class, null));
        binding.llDynamic.setOnClickListener(v -> open(MyUserDetailsActivity.class, null));
        binding.llFollow.setOnClickListener(v -> open(FriendsListActivity.class, "myidols"));
        binding.llFans.setOnClickListener(v -> open(FriendsListActivity.class, "myfans"));
        binding.rlBrowse.setOnClickListener(v -> open(VisitorCenterActivity.class, null));
        binding.dtvGold.setOnClickListener(v -> RechargeHelper.showRecharge(getContext()));
        binding.dtvMyWallet.setOnClickListener(v -> RechargeHelper.showRecharge(getContext()));
        // Four columns hold the five cells built in showCells, so the settings cell wraps onto a
        // second row.
        binding.rvFirst.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.cvSecond.setVisibility(View.GONE);
        binding.cvThird.setVisibility(View.GONE);
        // Until the server answers, the grid is drawn from an empty Follow_number. Its counts are
        // null, so each cell's last flag is false.
        showCells(new Follow_number());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            new MyInfoModel<>(this).call();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            new MyInfoModel<>(this).call();
        }
    }

    @Override
    public void onMyInfo(MyInfoBean info) {
        // The nickname and avatar come from the cached AppUser info, not from this reply; the
        // counts come from the reply. Missing counts fall back to an empty Follow_number.
        if (binding == null || info.getData() == null || info.getData().getMsg() == null) {
            return;
        }
        binding.setMyinfo(info);
        binding.executePendingBindings();
        UserInfo user = AppUser.getInstance().getUserInfo();
        binding.tvNickname.setText(user.getNickname());
        GlideUtil.loadCircleImage(binding.ivAvatar, user.getHead_image(), R.mipmap.ic_avatar_default);
        Follow_number counts = info.getData().getMsg().getFollow_number();
        showCells(counts == null ? new Follow_number() : counts);
    }

    private void showCells(Follow_number counts) {
        List<MsgGridBean> cells = new ArrayList<>();
        cells.add(new MsgGridBean("我的主页", "", false, false));
        // The last argument is true only when the server sent that count; a null count gives
        // false.
        cells.add(new MsgGridBean("我的关注", counts.getFocus(), false, counts.getFocus() != null));
        cells.add(new MsgGridBean("我的粉丝", counts.getFan(), false, counts.getFan() != null));
        cells.add(new MsgGridBean("谁看过我", counts.getVisit_num(), false, counts.getVisit_num() != null));
        cells.add(new MsgGridBean("设置", "", false, false));
        // A new adapter is set on every call. Cell positions map as 0 own profile, 1 follow list,
        // 2 fan list, 3 visitors, and anything else settings.
        binding.rvFirst.setAdapter(new GridAdapter(cells, position -> {
            if (position == 0) {
                open(MyUserDetailsActivity.class, null);
            } else if (position < 3) {
                open(FriendsListActivity.class, position == 1 ? "myidols" : "myfans");
            } else if (position == 3) {
                open(VisitorCenterActivity.class, null);
            } else {
                open(SettingActivity.class, null);
            }
        }));
    }

    /**
     * With a null friendType no Bundle is passed. Otherwise the Bundle carries only friendType.
     */
    private void open(Class<?> screen, String friendType) {
        Context context = getContext();
        Bundle bundle = new Bundle();
        bundle.putString("friendType", friendType);
        ApplicationUtil.jumpToActivity(context, screen, friendType == null ? null : bundle);
    }

    /** What a tap on a grid cell does. */
    interface OnCell {
        /**
         * Receives the cell position read when the cell is tapped.
         */
        void onCell(int position);
    }

    /** The grid's cells, each an ItemMineCommonBinding of a MsgGridBean. */
    private static class GridAdapter extends RecyclerView.Adapter<GridAdapter.Holder> {
        private final List<MsgGridBean> cells;
        private final OnCell onCell;

        GridAdapter(List<MsgGridBean> cells, OnCell onCell) {
            this.cells = cells;
            this.onCell = onCell;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMineCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.binding.setMsgGrid(cells.get(position));
            holder.binding.executePendingBindings();
            // The position is read at tap time rather than bind time, so a holder that was rebound
            // reports its current place.
            holder.itemView.setOnClickListener(v -> onCell.onCell(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemMineCommonBinding binding;

            Holder(ItemMineCommonBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
