/*
 * Lists equalizer presets from EqInfo items, each with a name from a string array, a preview image
 * chosen by mode number and a use or using label driven by selectMode. Mode 6 has a confirmation
 * step: binding it while selected and with isShow true opens a dialog whose buttons click the
 * row's cancel and ok views. Those views then either restore oldSelectMode or commit mode 6.
 * rlCheck must be set through setRlCheck before either click runs.
 */
package dhf.lib.home.adapter;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.bluetooth.bean.device.eq.EqInfo;

import dhf.lib.base.dialog.CustomDialog;
import dhf.lib.home.R;

import java.util.List;

/**
 * 均衡器模式列表适配器
 */
public final class EqModeAdapter extends BaseQuickAdapter<EqInfo, BaseViewHolder> {
    private final static String TAG = "EqModeAdapter";
    public View cancelView;
    public View okView;
    boolean isShow = false;

    /**
     * Mode marked as in use; each bind compares its row's mode against it. select changes it and
     * rebinds, while setSelectMode changes it without a refresh.
     */
    public int selectMode;
    /**
     * Mode that cancel restores; after the constructor, only setOldSelectMode changes it.
     */
    public int oldSelectMode=0;
    /**
     * When true, the mode-5 row is hidden; setLanXunHead rebinds every row so the change shows at
     * once.
     */
    private boolean isLanXunHead=false;
    public EqModeAdapter(List< EqInfo > modeList) {
        super(R.layout.item_eq_mode, modeList);
        selectMode = 0;
        oldSelectMode = 0;
    }

    public int getOldSelectMode() {
        return oldSelectMode;
    }

    public void setOldSelectMode() {
        this.oldSelectMode = selectMode;
    }

    public void setLanXunHead(boolean lanXunHead) {
        isLanXunHead = lanXunHead;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EqInfo item) {
        helper.setText(R.id.tv_eq_mode_name, getModeName(item.getMode()));
        ImageView modeImg = helper.getView(R.id.iv_eq_mode_bmp);

        // These fields are reassigned on each bind, so after a pass they hold the last bound row's
        // views, and showDialog acts on those.
        rlcheckItem = helper.getView(R.id.rl_check_item);
        cancelView = helper.getView(R.id.tv_cancel);
        okView = helper.getView(R.id.tv_ok);
        View rootView = helper.getView(R.id.rootRel);
        // Visibility is reset because a reused row may have been hidden as mode 5.
        rootView.setVisibility(View.VISIBLE);
        switch ( item.getMode() ) {
            case 0:
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_nature));
                break;

            case 1:
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_rock));
                break;

            case 2:
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_fashionable));
                break;

            case 3:
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_sutra));
                break;
            case 4:
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_jazz));
                break;


            case 5:
                if (isLanXunHead) {
                    rootView.setVisibility(View.GONE);
                }
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_village));
                break;

            case 6:
                modeImg.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_eq_image_custom));
                break;
        }
        TextView selectTv = helper.findView(R.id.tv_eq_mode_select);
        if (null != selectTv) {
            // For a selected mode 6, the dialog opens only if setShow(true) came earlier;
            // otherwise showDialog just hides the check item.
            if (item.getMode() == selectMode) {
                if(item .getMode()==
                        6) {
                    showDialog(isShow);
                    selectTv.setSelected(true);
                    selectTv.setText(R.string.text_using);
                    selectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_light_sub));
                }else{
                    selectTv.setSelected(true);
                    selectTv.setText(R.string.text_using);
                    selectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_light_sub));
                }
            } else {
                selectTv.setSelected(false);
                selectTv.setText(R.string.text_use);
                selectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title));
                showDialog(false);
            }
        }
        // Cancel acts only on the mode-6 row: it clears isShow, hides the check item, shows
        // rlCheck and reselects oldSelectMode, which rebinds the list.
        cancelView.setOnClickListener(v -> {
            //取消时隐藏弹窗，显示主菜单并还原原来的模式
              if(item .getMode()== 6){
                  isShow=false;

                  showDialog(false);
                  rlCheck.setVisibility(View.VISIBLE);

                  select(oldSelectMode);
              }
        });
        // Confirm on the mode-6 row selects mode 6, hides rlCheck and reports an item click; the
        // label update below runs for any row against the selectMode of that moment.
        okView.setOnClickListener(v -> {
            if(item .getMode()== 6){
                isShow=false;

                showDialog(false);
                rlCheck.setVisibility(View.GONE);
                select( item.getMode());
                setOnItemClick(rootView,getItemPosition(item));
            }
            if (item.getMode() == selectMode) {
                selectTv.setSelected(true);
                selectTv.setText(R.string.text_using);
                selectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_light_sub));
            } else {
                selectTv.setSelected(false);
                selectTv.setText(R.string.text_use);
                selectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title_sub1));
                showDialog(false);

            }
        });
    }
    public void select( int mode) {
        selectMode = mode;
        notifyDataSetChanged();
    }

    public String getModeName(int mode) {
        // The array is indexed by mode number, so mode 3 reads the fourth entry; a mode past the
        // array's end throws ArrayIndexOutOfBoundsException.
        String[] modeArray = getContext().getResources().getStringArray(R.array.eq_mode_list);
        return modeArray[mode];
    }

    /**
     * After the base click handling, the select label is unselected until the next rebind sets it
     * again from selectMode.
     */
    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        v.findViewById(R.id.tv_eq_mode_select).setSelected(false);
    }
    /**
     * True opens a dialog whose buttons call performClick on the cancel and ok views, reusing
     * their handlers; false only hides the current rlcheckItem.
     */
    public  void  showDialog(Boolean isShow){
        if(isShow){
            // Local copies make the dialog click the views held when it opened, even if a later
            // bind reassigns the fields.
            final View dialogCancelView = cancelView;
            final View dialogOkView = okView;
            CustomDialog.showCustomDialog(getContext(), getContext().getString(R.string.ios_string_518)
                    ,null,
                    null,null,null,
                    new CustomDialog.OnClickListener() {
                        @Override
                        public void onCancelClick(View view) {
                            dialogCancelView.performClick();
                        }

                        @Override
                        public void onConfirmClick(View view) {

                            dialogOkView.performClick();
                        }
                    });
        }else{
         rlcheckItem .setVisibility(View.GONE);
        }
    }

    /**
     * Arms the dialog for the next bind of a selected mode-6 row; the cancel and ok handlers reset
     * it to false.
     */
    public void setShow(boolean show) {
        isShow = show;

    }
    public RelativeLayout rlCheck;
    public RelativeLayout  rlcheckItem;
    public void setRlCheck(RelativeLayout rlCheck) {
        this.rlCheck=rlCheck;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int mode) {
        selectMode=mode;

    }
}
