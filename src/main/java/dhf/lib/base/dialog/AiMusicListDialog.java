/*
 * Shows the saved AI music list as a full-width bottom sheet, reading and deleting entries through
 * MusicUtils. A child click either deletes one entry, first from storage and then from the
 * adapter, or dismisses the sheet and hands the tapped item to the listener; a separate button
 * clears everything. A status row cycles a stored mode through 0, 1 and 2 and reports each change.
 * show and onDismiss share the isShow flag so one instance is not added twice while visible.
 */
package dhf.lib.base.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dhf.lib.base.R;
import dhf.lib.base.adpater.AiMusicListAdapter;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.databinding.DialogMusicListBinding;
import dhf.lib.base.fragment.BaseDialogFragment;
import dhf.lib.base.utils.MusicUtils;

import java.util.List;

public class AiMusicListDialog extends BaseDialogFragment {

    /**
     * Set by show and cleared in onDismiss; while it is true, further show calls return at once.
     */
    private boolean isShow;
    private AiMusicListAdapter listAdapter;
    public interface OnMusicListDialogListener {
        void onListSelect(AiMusicBean aiMusicBean);
        /**
         * Has an empty default body so a listener only needs to implement onListSelect.
         */
        default void onStatusChange(int status){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                //设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                //设置window宽度为全屏
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                //设置window高度为包裹内容
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.BOTTOM;
                //调整dialog背景掩膜透明度
                lp.dimAmount = 0.4f;
                lp.windowAnimations = R.style.BottomToTopAnim;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        DialogMusicListBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.dialog_music_list, container, false));
        initView(binding);
        setCancelable(true);
        return binding.getRoot();
    }

    private void initView(DialogMusicListBinding binding) {
        List<AiMusicBean> aiMusicBeans = MusicUtils.getAiMusicData();
        binding.musicDeleteAll.setVisibility(aiMusicBeans==null?View.GONE:View.VISIBLE);
        // The title shows the entry count through the music_07 format string, using 0 when
        // MusicUtils returns null.
        binding.musicTitle.setText(String.format(getString(R.string.music_07),String.valueOf(aiMusicBeans==null?0:aiMusicBeans.size())));
        listAdapter = new AiMusicListAdapter();
        if(aiMusicBeans!=null){
            listAdapter.addData(aiMusicBeans);
        }
        listAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            if(view.getId()==R.id.item_delete){
                // The entry is read from the adapter before removeAt, since removal shifts later
                // positions; storage is then read again so the count and the delete-all button
                // reflect what is actually stored.
                MusicUtils.deleteAiMusicData(listAdapter.getData().get(position).getMp3Url());
                listAdapter.removeAt(position);
                List<AiMusicBean> remainingMusicBeans = MusicUtils.getAiMusicData();
                binding.musicDeleteAll.setVisibility(remainingMusicBeans==null||remainingMusicBeans.size()==0?View.GONE:View.VISIBLE);
                binding.musicTitle.setText(String.format(getString(R.string.music_07),String.valueOf(MusicUtils.getAiMusicData()==null?0:MusicUtils.getAiMusicData().size())));
            }else if(view.getId()==R.id.item_container){
                // Dismissing does not change the adapter data, so position still points at the
                // tapped entry when the listener is called.
                dismiss();
                if(onMusicListDialogListener!=null){
                    onMusicListDialogListener.onListSelect(listAdapter.getData().get(position));
                }
            }
        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        binding.recycler.setAdapter(listAdapter);
        //全部删除
        binding.musicDeleteAll.setOnClickListener(v->{
            // Clears storage, then empties the adapter's list in place and redraws the whole list,
            // since no single item is removed.
            MusicUtils.deleteAiMusicData();
            listAdapter.getData().clear();
            listAdapter.notifyDataSetChanged();
            binding.musicDeleteAll.setVisibility(View.GONE);
            binding.musicTitle.setText(String.format(getString(R.string.music_07),"0"));
        });
        binding.musicStatusIv.setImageLevel(MusicUtils.getMusicStatus());
        binding.musicStatusTv.setText(MusicUtils.getMusicStatusText());
        binding.musicStatusRel.setOnClickListener(v->{
            // Advances the mode and wraps past 2: 0 becomes 1, 1 becomes 2, 2 becomes 3 and is
            // reset to 0. The value is saved before the label is refreshed, because the label is
            // read back from MusicUtils.
            int status = MusicUtils.getMusicStatus();
            status = status+1;
            if(status>2){
                status = 0;
            }
            MusicUtils.setMusicStatus(status);
            binding.musicStatusIv.setImageLevel(status);
            binding.musicStatusTv.setText(MusicUtils.getMusicStatusText());
            if(onMusicListDialogListener!=null){
                onMusicListDialogListener.onStatusChange(status);
            }
        });
    }

    /**
     * Only redraws existing rows without reloading from MusicUtils; before onCreateView builds the
     * adapter it does nothing.
     */
    public void freshList(){
        if(listAdapter!=null){
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isShow() {
        return isShow;
    }

    @Override
    public void show(FragmentManager manager, String tag){
        if (isShow) return;
        isShow = true;
        // Appends this instance's hash code so each dialog object gets its own tag; a fragment
        // already under that tag is shown again instead of added twice. commitAllowingStateLoss
        // lets the commit run even after the host's state is saved.
        tag = tag+hashCode();
        Fragment fragment = manager.findFragmentByTag(tag);
        FragmentTransaction ft = manager.beginTransaction();
        if (fragment != null) {
            ft.show(fragment);
        } else {
            ft.add(this, tag);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss(){
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clearing the flag here, not in dismiss, also covers closing by back press, so show works
        // again afterwards.
        isShow = false;
        super.onDismiss(dialog);
    }

    private OnMusicListDialogListener onMusicListDialogListener;

    public void setOnMusicListDialogListener(OnMusicListDialogListener onMusicListDialogListener) {
        this.onMusicListDialogListener = onMusicListDialogListener;
    }
}
