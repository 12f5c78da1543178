package core.base.views.convenientbanner.listener;

public interface OnItemClickListener {

    /**
     * @param position index in the banner's data
     */
    void onItemClick(int position);
}
