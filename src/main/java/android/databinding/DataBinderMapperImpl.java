/*
 * Maps layout resource IDs and root-view tags to typed binding classes for Android data binding.
 * getDataBinder takes a layout ID and an inflated root view, checks that the view's tag is the one
 * string expected for that layout, and builds the matching binding class. getLayoutId goes the
 * other way, turning a tag string back into a layout ID by switching on the string's hash and then
 * confirming with equals. The tag strings in both switches must stay identical, because a layout's
 * root tag is what links the two lookups. convertBrIdToString turns a binding-variable index into
 * its name through a fixed static array.
 */
package android.databinding;

import android.view.View;

import com.raltalio.lytong.R;
import com.raltalio.lytong.databinding.ActivityBankDetailBinding;
import com.raltalio.lytong.databinding.ActivityProductDetailBinding;
import com.raltalio.lytong.databinding.ActivitySettingBinding;
import com.raltalio.lytong.databinding.ActivityShopDetailBinding;
import com.raltalio.lytong.databinding.FragmentTabHomeBinding;
import com.raltalio.lytong.databinding.LayoutHomeItem1Binding;
import com.raltalio.lytong.databinding.LayoutHomeItemtitleBinding;
import com.raltalio.lytong.databinding.LayoutItemApplyfastBinding;
import com.raltalio.lytong.databinding.LayoutItemBankproductBinding;
import com.raltalio.lytong.databinding.LayoutItemCoobankBinding;
import com.raltalio.lytong.databinding.LayoutItemCoonewmoreBinding;
import com.raltalio.lytong.databinding.LayoutItemEasylifeBinding;
import com.raltalio.lytong.databinding.LayoutItemFindbankBinding;
import com.raltalio.lytong.databinding.LayoutItemHomemoreBinding;
import com.raltalio.lytong.databinding.LayoutItemLifeBinding;
import com.raltalio.lytong.databinding.LayoutItemPopbankBinding;
import com.raltalio.lytong.databinding.LayoutItemPopclassifyBinding;
import com.raltalio.lytong.databinding.LayoutItemPopshopclassifyBinding;
import com.raltalio.lytong.databinding.LayoutItemPoptraitBinding;
import com.raltalio.lytong.databinding.LayoutItemTabcoobankBinding;
import com.raltalio.lytong.databinding.LayoutItemTabcoonewsBinding;
import com.raltalio.lytong.databinding.LayoutItemWay1Binding;

/**
 * Holds no instance state; the only data is the static name table in InnerBrLookup, so one
 * instance can answer any number of lookups, and the empty constructor below only creates it.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Chooses the binding class by layout ID, then requires the root view to carry that layout's
   * tag. A null tag raises RuntimeException and any other mismatch raises
   * IllegalArgumentException, so a view inflated from a different layout, or one whose tag was
   * replaced with setTag, fails loudly instead of being bound to the wrong fields. Layout IDs not
   * listed fall through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case  R.layout.activity_bank_detail: {
        // The tag is read as an Object because View.getTag can hold anything. Writing the
        // comparison as literal.equals(tag) rejects non-String tags, such as an Integer, which
        // then reach the IllegalArgumentException with their toString in the message.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Each layout accepts exactly one tag string, ending in _0. For example, a root view
        // tagged "layout/activity_bank_detail_0" with layoutId R.layout.activity_bank_detail
        // yields an ActivityBankDetailBinding built from the given component and view.
        if ("layout/activity_bank_detail_0".equals(tag)) {
          return new ActivityBankDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_detail is invalid. Received: " + tag);
      }
      // Every remaining case repeats the same steps: a null check, an exact tag match, then
      // construct or throw. Adding a layout means adding a case here and a matching hash case in
      // getLayoutId.
      case  R.layout.activity_product_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  R.layout.activity_shop_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_shop_detail_0".equals(tag)) {
          return new ActivityShopDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_detail is invalid. Received: " + tag);
      }
      // A fragment layout is handled exactly like the activity layouts; the mapper does not look
      // at how the view was inflated, only at the layout ID and the tag it carries.
      case  R.layout.fragment_tab_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_tab_home_0".equals(tag)) {
          return new FragmentTabHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_item1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_item1_0".equals(tag)) {
          return new LayoutHomeItem1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_item1 is invalid. Received: " + tag);
      }
      case  R.layout.layout_home_itemtitle: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_home_itemtitle_0".equals(tag)) {
          return new LayoutHomeItemtitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_itemtitle is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_applyfast: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_applyfast_0".equals(tag)) {
          return new LayoutItemApplyfastBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_applyfast is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_bankproduct: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_bankproduct_0".equals(tag)) {
          return new LayoutItemBankproductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bankproduct is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_coobank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_coobank_0".equals(tag)) {
          return new LayoutItemCoobankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_coobank is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_coonewmore: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_coonewmore_0".equals(tag)) {
          return new LayoutItemCoonewmoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_coonewmore is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_easylife: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_easylife_0".equals(tag)) {
          return new LayoutItemEasylifeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_easylife is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_findbank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_findbank_0".equals(tag)) {
          return new LayoutItemFindbankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_findbank is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_homemore: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_homemore_0".equals(tag)) {
          return new LayoutItemHomemoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_homemore is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_life: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_life_0".equals(tag)) {
          return new LayoutItemLifeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_life is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_popbank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_popbank_0".equals(tag)) {
          return new LayoutItemPopbankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_popbank is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_popclassify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_popclassify_0".equals(tag)) {
          return new LayoutItemPopclassifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_popclassify is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_popshopclassify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_popshopclassify_0".equals(tag)) {
          return new LayoutItemPopshopclassifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_popshopclassify is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_poptrait: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_poptrait_0".equals(tag)) {
          return new LayoutItemPoptraitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_poptrait is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_tabcoobank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_tabcoobank_0".equals(tag)) {
          return new LayoutItemTabcoobankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tabcoobank is invalid. Received: " + tag);
      }
      case  R.layout.layout_item_tabcoonews: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_tabcoonews_0".equals(tag)) {
          return new LayoutItemTabcoonewsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tabcoonews is invalid. Received: " + tag);
      }
      // This is the last listed layout. An ID that matches no case skips the whole switch, and
      // that includes 0, which getLayoutId returns for an unknown tag.
      case  R.layout.layout_item_way1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_item_way1_0".equals(tag)) {
          return new LayoutItemWay1Binding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_way1 is invalid. Received: " + tag);
      }
    }
    // Reached only for layout IDs absent from the switch; null signals that this mapper has no
    // binding for that layout, and no tag check is made on that path.
    return null;
  }

  /**
   * This multi-root-view overload has no cases and returns null for every layout ID, so the
   * layouts above can be bound only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout ID. The switch first dispatches on the tag's
   * String.hashCode, which is a cheap int comparison, and then confirms with equals inside each
   * case, because different strings can share a hash. A hash hit with a different string breaks
   * out and ends at 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the no-match result, both here and for any unknown tag, since Android resource IDs
      // are never 0.
      return 0;
    }
    // Each case label below is the hashCode of the one tag string that case tests with equals. If
    // a tag string is edited without recomputing its label, that tag becomes unreachable.
    final int code = tag.hashCode();
    switch(code) {
      case -1249855046: {
        // Traced example: "layout/activity_bank_detail_0" hashes to this label, equals succeeds,
        // and R.layout.activity_bank_detail is returned. A tag such as
        // "layout/activity_bank_detail_1" fails either the hash dispatch or this equals check and
        // ends at 0.
        if(tag.equals("layout/activity_bank_detail_0")) {
          return R.layout.activity_bank_detail;
        }
        // Using break instead of return 0 keeps one exit for misses: every failed equals leaves
        // the switch and reaches the final return.
        break;
      }
      case 96149917: {
        if(tag.equals("layout/activity_product_detail_0")) {
          return R.layout.activity_product_detail;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case 476288576: {
        if(tag.equals("layout/activity_shop_detail_0")) {
          return R.layout.activity_shop_detail;
        }
        break;
      }
      case 1065074596: {
        if(tag.equals("layout/fragment_tab_home_0")) {
          return R.layout.fragment_tab_home;
        }
        break;
      }
      case 868276447: {
        if(tag.equals("layout/layout_home_item1_0")) {
          return R.layout.layout_home_item1;
        }
        break;
      }
      case 824059590: {
        if(tag.equals("layout/layout_home_itemtitle_0")) {
          return R.layout.layout_home_itemtitle;
        }
        break;
      }
      case -1170242721: {
        if(tag.equals("layout/layout_item_applyfast_0")) {
          return R.layout.layout_item_applyfast;
        }
        break;
      }
      case -123118968: {
        if(tag.equals("layout/layout_item_bankproduct_0")) {
          return R.layout.layout_item_bankproduct;
        }
        break;
      }
      case -1160242028: {
        if(tag.equals("layout/layout_item_coobank_0")) {
          return R.layout.layout_item_coobank;
        }
        break;
      }
      case -1235068833: {
        if(tag.equals("layout/layout_item_coonewmore_0")) {
          return R.layout.layout_item_coonewmore;
        }
        break;
      }
      case -542049205: {
        if(tag.equals("layout/layout_item_easylife_0")) {
          return R.layout.layout_item_easylife;
        }
        break;
      }
      case 106409986: {
        if(tag.equals("layout/layout_item_findbank_0")) {
          return R.layout.layout_item_findbank;
        }
        break;
      }
      case 1226214785: {
        if(tag.equals("layout/layout_item_homemore_0")) {
          return R.layout.layout_item_homemore;
        }
        break;
      }
      case 926388169: {
        if(tag.equals("layout/layout_item_life_0")) {
          return R.layout.layout_item_life;
        }
        break;
      }
      case 2000157410: {
        if(tag.equals("layout/layout_item_popbank_0")) {
          return R.layout.layout_item_popbank;
        }
        break;
      }
      case -1400055126: {
        if(tag.equals("layout/layout_item_popclassify_0")) {
          return R.layout.layout_item_popclassify;
        }
        break;
      }
      case -106678368: {
        if(tag.equals("layout/layout_item_popshopclassify_0")) {
          return R.layout.layout_item_popshopclassify;
        }
        break;
      }
      case 1145186538: {
        if(tag.equals("layout/layout_item_poptrait_0")) {
          return R.layout.layout_item_poptrait;
        }
        break;
      }
      case -1576100521: {
        if(tag.equals("layout/layout_item_tabcoobank_0")) {
          return R.layout.layout_item_tabcoobank;
        }
        break;
      }
      case -1228580818: {
        if(tag.equals("layout/layout_item_tabcoonews_0")) {
          return R.layout.layout_item_tabcoonews;
        }
        break;
      }
      case 1234436719: {
        if(tag.equals("layout/layout_item_way1_0")) {
          return R.layout.layout_item_way1;
        }
        break;
      }
    }
    // Shared exit for every miss: either no case label matched, or a label matched but equals did
    // not.
    return 0;
  }

  /**
   * Maps a binding-variable index to its name by direct array indexing, where the index is the
   * position in sKeys; for example, id 2 gives "item" and id 5 gives "tabhome".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked so that negative ids and ids of 6 or more return null instead of
    // throwing ArrayIndexOutOfBoundsException; for example, id -1 and id 6 both give null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the names in a nested class means the array is created only when convertBrIdToString
   * first reads sKeys, because Java initialises a class on first access to its static field.
   */
  private static class InnerBrLookup {
    /**
     * Order matters: each name's position is its id, and index 0 is "_all". There are six names,
     * so valid ids run from 0 to 5.
     */
    static String[] sKeys = new String[]{
      "_all",
      "detail",
      "item",
      "item_vm",
      "set",
      "tabhome"};
  }
}
