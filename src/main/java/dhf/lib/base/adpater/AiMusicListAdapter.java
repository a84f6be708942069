/*
 * Binds AiMusicBean rows for a music list. Only the row whose mp3 URL matches the one held by the
 * MusicPlayer singleton shows the animated play GIF and has its name drawn in the app's main
 * color. Each row also registers its delete button and container for the adapter's child-click
 * callback.
 */
package dhf.lib.base.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import dhf.lib.base.R;
import dhf.lib.base.bean.AiMusicBean;
import dhf.lib.base.ui.MusicPlayer;

public class AiMusicListAdapter extends BaseQuickAdapter<AiMusicBean, BaseViewHolder> {

    public AiMusicListAdapter() {
        super(R.layout.item_ai_music_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AiMusicBean aiMusicBean) {
        if (aiMusicBean == null) return;
        ImageView itemPlay = baseViewHolder.findView(R.id.item_play);
        TextView itemSongName = baseViewHolder.findView(R.id.item_song_name);
        TextView itemTitle = baseViewHolder.findView(R.id.item_title);
        ImageView itemDelete = baseViewHolder.findView(R.id.item_delete);
        // The GIF is loaded on every bind, even for rows that hide it just below.
        Glide.with(getContext())
                .asGif()
                .load(R.drawable.gif_11_ai_music_list)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(itemPlay);
        // TextUtils.equals treats two null URLs as equal, so a bean without a URL is highlighted
        // while the player also has none.
        if (TextUtils.equals(MusicPlayer.getInstance().getMp3_url(), aiMusicBean.getMp3Url())) {
            itemPlay.setVisibility(View.VISIBLE);
            itemSongName.setTextColor(getContext().getColor(R.color.color_app_main));
        } else {
            itemPlay.setVisibility(View.GONE);
            itemSongName.setTextColor(getContext().getColor(R.color.color_text_title_sub1));
        }
        itemSongName.setText(aiMusicBean.getSongName());
        // Null tags show as empty text; any other value is shown through its String.valueOf form.
        itemTitle.setText(aiMusicBean.getTags() == null ? "" : String.valueOf(aiMusicBean.getTags()));
        // The ids are added again on every bind; bindViewClickListener then wires this holder's
        // views to the adapter's child-click listener.
        addChildClickViewIds(R.id.item_delete);
        bindViewClickListener(baseViewHolder, R.id.item_delete);
        addChildClickViewIds(R.id.item_container);
        bindViewClickListener(baseViewHolder, R.id.item_container);
    }
}
