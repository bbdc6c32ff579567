/*
 * Recycler adapter for the photo list with two cell types. ADD_TYPE cells show the add layout and
 * bind no data, while LIST_TYPE cells load a MediaEntity thumbnail. convert chooses the binding
 * from the holder's view type and casts the item to match.
 */
package com.bralafen.libtalent.support;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralafen.libtalent.R;

public class MediasAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int ADD_TYPE = 0;
    public static final int LIST_TYPE = 1;


    /**
     * Both types are registered before any items are set, so each view type maps to its layout.
     */
    public MediasAdapter() {
        //绑定多种不同布局，注意，一定要先绑定
        addItemType(ADD_TYPE, R.layout.adapter_media_add);
        addItemType(LIST_TYPE, R.layout.adapter_media);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MultiItemEntity item) {

        // The casts assume ADD_TYPE items are MediaAddEntity and LIST_TYPE items are MediaEntity;
        // any other type is left unbound.
        switch (baseViewHolder.getItemViewType()) {
            case ADD_TYPE:
                convertAddSectionCell(baseViewHolder, (MediaAddEntity) item);
                break;
            case LIST_TYPE:
                convertListSectionCell(baseViewHolder, (MediaEntity) item);
                break;
        }
    }

    private void convertListSectionCell(BaseViewHolder baseViewHolder, MediaEntity bean) {

        // Rounds all four corners with a 5 dp radius.
        GlideRoundTransform transform = new GlideRoundTransform(5);
        transform.setAllRadius(true);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = RequestOptions.bitmapTransform(transform)
                .placeholder(R.drawable.picture_bg);
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(true).build();
        // Loads the local file when present, otherwise the URL. picture_bg shows while loading,
        // and the image cross-fades in.
        Glide.with(getContext())
                .load(bean.getFile() != null ? (Object) bean.getFile() : (Object) bean.getUrl())
                .transition(DrawableTransitionOptions.with(factory))
                .apply(requestOptions)
                .into((ImageView) baseViewHolder.getView(R.id.mIvCover));
    }

    /**
     * Nothing to bind here: the add layout is fixed, and its click is handled in MediaChooseHelper
     * through mAddBox.
     */
    private void convertAddSectionCell(BaseViewHolder holder, MediaAddEntity item) {
    }
}
