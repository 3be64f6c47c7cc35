// Stand-in for MagicIndicator (not served by any registry): a tab's title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Told when its tab becomes selected or stops being selected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
