/*
 * Resolves layouts for Android data binding in two steps. getLayoutId turns a tag string of the
 * form "layout/<name>_0" into its R.layout id. getDataBinder takes such an id, with a root View
 * and a DataBindingComponent, and returns what the matching binding class's static bind method
 * gives back. Both are fixed switches that return 0 or null instead of throwing when nothing
 * matches. convertBrIdToString separately maps integer ids to names through the single static
 * array in InnerBrLookup. No other state is kept, so calls need no set order.
 */
package android.databinding;

import android.view.View;

import com.belvodex.R;
import com.belvodex.databinding.ActivityActivationCodeBinding;
import com.belvodex.databinding.ActivityAddingGoodsBinding;
import com.belvodex.databinding.ActivityAddressSelectionBinding;
import com.belvodex.databinding.ActivityBalanceWithdrawalBinding;
import com.belvodex.databinding.ActivityCertificateBinding;
import com.belvodex.databinding.ActivityConfirmOrderBinding;
import com.belvodex.databinding.ActivityConversionBinding;
import com.belvodex.databinding.ActivityCporderBinding;
import com.belvodex.databinding.ActivityDepartureFormBinding;
import com.belvodex.databinding.ActivityDidiBinding;
import com.belvodex.databinding.ActivityDjqBinding;
import com.belvodex.databinding.ActivityFillOrderBinding;
import com.belvodex.databinding.ActivityFuKuanBinding;
import com.belvodex.databinding.ActivityFuelCardBinding;
import com.belvodex.databinding.ActivityGameBinding;
import com.belvodex.databinding.ActivityIllegalDocumentsBinding;
import com.belvodex.databinding.ActivityIllegalOrdersBinding;
import com.belvodex.databinding.ActivityIllegalPaymentBinding;
import com.belvodex.databinding.ActivityIncomeTransfersBinding;
import com.belvodex.databinding.ActivityMutualBinding;
import com.belvodex.databinding.ActivityOrderDetsailsBinding;
import com.belvodex.databinding.ActivityPayXsBinding;
import com.belvodex.databinding.ActivityPrepaidRefillBinding;
import com.belvodex.databinding.ActivityQrSetBinding;
import com.belvodex.databinding.ActivityRechargeListBinding;
import com.belvodex.databinding.ActivityRegionBinding;
import com.belvodex.databinding.ActivityReplacePhoneBinding;
import com.belvodex.databinding.ActivityShellChainRecordBinding;
import com.belvodex.databinding.ActivityShopCar2Binding;
import com.belvodex.databinding.ActivityShopCarYhqSelBinding;
import com.belvodex.databinding.ActivityShopGoodsListBinding;
import com.belvodex.databinding.ActivitySqTiXianBinding;
import com.belvodex.databinding.ActivityTicketingBinding;
import com.belvodex.databinding.ActivityTxMxBinding;
import com.belvodex.databinding.ActivityValueAddedAreaBinding;
import com.belvodex.databinding.ActivityViolationBinding;
import com.belvodex.databinding.ActivityViolationListBinding;
import com.belvodex.databinding.ActivityViolationRecordingBinding;
import com.belvodex.databinding.ActivityWalletBinding;
import com.belvodex.databinding.AntivityShellChainRechargeBinding;
import com.belvodex.databinding.DialogYhjListBinding;
import com.belvodex.databinding.FragmentMeZhtBinding;
import com.belvodex.databinding.FragmentShellChainBinding;
import com.belvodex.databinding.FragmentShellChainsBinding;
import com.belvodex.databinding.FragmentShopCarBinding;
import com.belvodex.databinding.FragmentStoreNewBinding;
import com.belvodex.databinding.FragmentWalleInfoBinding;
import com.belvodex.databinding.ItemActivationCodeBinding;
import com.belvodex.databinding.ItemGoodsListBinding;
import com.belvodex.databinding.ItemIllegalDocumentsBinding;
import com.belvodex.databinding.ItemListCallCostBinding;
import com.belvodex.databinding.ItemListMonyeInfoBinding;
import com.belvodex.databinding.ItemListNearStoreBinding;
import com.belvodex.databinding.ItemListShopCarBinding;
import com.belvodex.databinding.ItemListYhqBinding;
import com.belvodex.databinding.ItemMutualBinding;
import com.belvodex.databinding.ItemSpecificationBinding;
import com.belvodex.databinding.ItemValueAddedAreaBinding;
import com.belvodex.databinding.ItemViolationListBinding;
import com.belvodex.databinding.ItemViolationRecordingBinding;

/**
 * Package-private and free of instance fields, so only code in the android.databinding package can
 * reach it, and every method's result depends only on its arguments and on static tables fixed
 * when the class is compiled.
 */
class DataBinderMapper {
    /**
     * A static final int initialised with a literal is a compile-time constant, so any class in
     * this package that reads it gets the value 16 copied in at compile time; changing it means
     * recompiling those readers too.
     */
    final static int TARGET_MIN_SDK = 16;

    /**
     * Nothing to initialise, because the class has no instance fields; two instances always give
     * identical answers.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class for layoutId and returns the result of its static bind. The
     * component and view are passed on unchanged but in the reverse order of this method's
     * parameters, as bind(view, component). An id that matches no case falls out of the switch to
     * the null at the end. That includes 0, the value getLayoutId returns for an unknown tag.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int
            layoutId) {
        // Java requires case labels to be constant expressions, so every R.layout field used below
        // is a compile-time constant. Each case returns at once, so no case can fall through into
        // the next one.
        switch (layoutId) {
                // Worked case: a layoutId equal to R.layout.activity_activation_code lands here
                // and returns ActivityActivationCodeBinding.bind(view, component). Every other
                // case follows the same one-layout-to-one-class pairing, so adding a layout means
                // adding one case that names both.
                case R.layout.activity_activation_code:
                    return ActivityActivationCodeBinding.bind(view, component);
                case R.layout.activity_adding_goods:
                    return ActivityAddingGoodsBinding.bind(view, component);
                case R.layout.activity_address_selection:
                    return ActivityAddressSelectionBinding.bind(view, component);
                case R.layout.activity_balance_withdrawal:
                    return ActivityBalanceWithdrawalBinding.bind(view, component);
                case R.layout.activity_certificate:
                    return ActivityCertificateBinding.bind(view, component);
                case R.layout.activity_confirm_order:
                    return ActivityConfirmOrderBinding.bind(view, component);
                case R.layout.activity_conversion:
                    return ActivityConversionBinding.bind(view, component);
                case R.layout.activity_cporder:
                    return ActivityCporderBinding.bind(view, component);
                case R.layout.activity_departure_form:
                    return ActivityDepartureFormBinding.bind(view, component);
                case R.layout.activity_didi:
                    return ActivityDidiBinding.bind(view, component);
                case R.layout.activity_djq:
                    return ActivityDjqBinding.bind(view, component);
                case R.layout.activity_fill_order:
                    return ActivityFillOrderBinding.bind(view, component);
                case R.layout.activity_fu_kuan:
                    return ActivityFuKuanBinding.bind(view, component);
                case R.layout.activity_fuel_card:
                    return ActivityFuelCardBinding.bind(view, component);
                case R.layout.activity_game:
                    return ActivityGameBinding.bind(view, component);
                case R.layout.activity_illegal_documents:
                    return ActivityIllegalDocumentsBinding.bind(view, component);
                case R.layout.activity_illegal_orders:
                    return ActivityIllegalOrdersBinding.bind(view, component);
                case R.layout.activity_illegal_payment:
                    return ActivityIllegalPaymentBinding.bind(view, component);
                case R.layout.activity_income_transfers:
                    return ActivityIncomeTransfersBinding.bind(view, component);
                case R.layout.activity_mutual:
                    return ActivityMutualBinding.bind(view, component);
                case R.layout.activity_order_detsails:
                    return ActivityOrderDetsailsBinding.bind(view, component);
                case R.layout.activity_pay_xs:
                    return ActivityPayXsBinding.bind(view, component);
                case R.layout.activity_prepaid_refill:
                    return ActivityPrepaidRefillBinding.bind(view, component);
                case R.layout.activity_qr_set:
                    return ActivityQrSetBinding.bind(view, component);
                case R.layout.activity_recharge_list:
                    return ActivityRechargeListBinding.bind(view, component);
                case R.layout.activity_region:
                    return ActivityRegionBinding.bind(view, component);
                case R.layout.activity_replace_phone:
                    return ActivityReplacePhoneBinding.bind(view, component);
                case R.layout.activity_shell_chain_record:
                    return ActivityShellChainRecordBinding.bind(view, component);
                // activity_shop_car2 and activity_shop_car_yhq_sel are separate resource ids with
                // separate binding classes. The switch needs each label to be unique, and the
                // compiler rejects a duplicate, so two layouts can never share a case.
                case R.layout.activity_shop_car2:
                    return ActivityShopCar2Binding.bind(view, component);
                case R.layout.activity_shop_car_yhq_sel:
                    return ActivityShopCarYhqSelBinding.bind(view, component);
                case R.layout.activity_shop_goods_list:
                    return ActivityShopGoodsListBinding.bind(view, component);
                case R.layout.activity_sq_ti_xian:
                    return ActivitySqTiXianBinding.bind(view, component);
                case R.layout.activity_ticketing:
                    return ActivityTicketingBinding.bind(view, component);
                case R.layout.activity_tx_mx:
                    return ActivityTxMxBinding.bind(view, component);
                case R.layout.activity_value_added_area:
                    return ActivityValueAddedAreaBinding.bind(view, component);
                case R.layout.activity_violation:
                    return ActivityViolationBinding.bind(view, component);
                case R.layout.activity_violation_list:
                    return ActivityViolationListBinding.bind(view, component);
                case R.layout.activity_violation_recording:
                    return ActivityViolationRecordingBinding.bind(view, component);
                case R.layout.activity_wallet:
                    return ActivityWalletBinding.bind(view, component);
                // The layout resource name and the binding class name are spelled the same way
                // here. If either is renamed and the other is not, this case stops compiling.
                case R.layout.antivity_shell_chain_recharge:
                    return AntivityShellChainRechargeBinding.bind(view, component);
                // Dialog, fragment and item layouts go through the same switch as activity
                // layouts. The switch treats the layout kind no differently; only the id decides
                // the result.
                case R.layout.dialog_yhj_list:
                    return DialogYhjListBinding.bind(view, component);
                case R.layout.fragment_me_zht:
                    return FragmentMeZhtBinding.bind(view, component);
                case R.layout.fragment_shell_chain:
                    return FragmentShellChainBinding.bind(view, component);
                case R.layout.fragment_shell_chains:
                    return FragmentShellChainsBinding.bind(view, component);
                case R.layout.fragment_shop_car:
                    return FragmentShopCarBinding.bind(view, component);
                case R.layout.fragment_store_new:
                    return FragmentStoreNewBinding.bind(view, component);
                case R.layout.fragment_walle_info:
                    return FragmentWalleInfoBinding.bind(view, component);
                case R.layout.item_activation_code:
                    return ItemActivationCodeBinding.bind(view, component);
                case R.layout.item_goods_list:
                    return ItemGoodsListBinding.bind(view, component);
                case R.layout.item_illegal_documents:
                    return ItemIllegalDocumentsBinding.bind(view, component);
                case R.layout.item_list_call_cost:
                    return ItemListCallCostBinding.bind(view, component);
                case R.layout.item_list_monye_info:
                    return ItemListMonyeInfoBinding.bind(view, component);
                case R.layout.item_list_near_store:
                    return ItemListNearStoreBinding.bind(view, component);
                case R.layout.item_list_shop_car:
                    return ItemListShopCarBinding.bind(view, component);
                case R.layout.item_list_yhq:
                    return ItemListYhqBinding.bind(view, component);
                case R.layout.item_mutual:
                    return ItemMutualBinding.bind(view, component);
                case R.layout.item_specification:
                    return ItemSpecificationBinding.bind(view, component);
                case R.layout.item_value_added_area:
                    return ItemValueAddedAreaBinding.bind(view, component);
                case R.layout.item_violation_list:
                    return ItemViolationListBinding.bind(view, component);
                case R.layout.item_violation_recording:
                    return ItemViolationRecordingBinding.bind(view, component);
        }
        // Reached for any id with no case, including 0 and negative ids. Returning null instead of
        // throwing means a caller has to null-check the result before using it as a binding.
        return null;
    }

    /**
     * Overload for a layout given as several root views. It ignores all three arguments and
     * returns null for every layoutId, so none of the layouts handled above can be bound through
     * this form.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
                                  int layoutId) {
        return null;
    }

    /**
     * Maps a tag string to a layout id by switching on the tag's hashCode and then confirming the
     * match with equals. Trace: "layout/activity_wallet_0" hashes to the constant in the
     * activity_wallet case, equals succeeds there, and R.layout.activity_wallet is returned. A tag
     * that differs in any character, such as a different number after the underscore, either hits
     * no case or fails the equals check in the case it hits, and ends at the final return of 0.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on a null tag would throw NullPointerException; a
        // null tag is treated the same as an unknown one.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java platform as a function of the characters alone,
        // so the case constants below stay valid across runs and devices. Computing it once and
        // switching on the int avoids comparing the tag against every known string in turn.
        final int code = tag.hashCode();
        switch (code) {
            // Each case pairs a hash constant with an equals test on the full tag. Different
            // strings can share a hash, so the hash only narrows the choice and equals makes the
            // final decision. A case that holds only the hash would return a wrong layout for any
            // colliding tag.
            case -1852115904: {
                if(tag.equals("layout/item_list_monye_info_0")) {
                    return R.layout.item_list_monye_info;
                }
                // On a hash match whose equals fails, break leaves the switch instead of running
                // into the next case, and control reaches the return of 0 at the end.
                break;
            }
            case -1821821985: {
                if(tag.equals("layout/item_goods_list_0")) {
                    return R.layout.item_goods_list;
                }
                break;
            }
            // The tag's only variable part is the layout name between "layout/" and "_0". For
            // example, "layout/activity_prepaid_refill_0" resolves here to
            // R.layout.activity_prepaid_refill.
            case -1762101438: {
                if(tag.equals("layout/activity_prepaid_refill_0")) {
                    return R.layout.activity_prepaid_refill;
                }
                break;
            }
            case -1656934927: {
                if(tag.equals("layout/activity_djq_0")) {
                    return R.layout.activity_djq;
                }
                break;
            }
            case -1616201994: {
                if(tag.equals("layout/activity_value_added_area_0")) {
                    return R.layout.activity_value_added_area;
                }
                break;
            }
            case -1584304641: {
                if(tag.equals("layout/activity_fuel_card_0")) {
                    return R.layout.activity_fuel_card;
                }
                break;
            }
            case -1477358288: {
                if(tag.equals("layout/activity_region_0")) {
                    return R.layout.activity_region;
                }
                break;
            }
            case -1476734324: {
                if(tag.equals("layout/activity_tx_mx_0")) {
                    return R.layout.activity_tx_mx;
                }
                break;
            }
            case -1234238342: {
                if(tag.equals("layout/activity_shell_chain_record_0")) {
                    return R.layout.activity_shell_chain_record;
                }
                break;
            }
            case -1230779517: {
                if(tag.equals("layout/activity_illegal_payment_0")) {
                    return R.layout.activity_illegal_payment;
                }
                break;
            }
            case -1077339447: {
                if(tag.equals("layout/fragment_store_new_0")) {
                    return R.layout.fragment_store_new;
                }
                break;
            }
            case -1053933900: {
                if(tag.equals("layout/activity_balance_withdrawal_0")) {
                    return R.layout.activity_balance_withdrawal;
                }
                break;
            }
            case -1049668707: {
                if(tag.equals("layout/activity_violation_recording_0")) {
                    return R.layout.activity_violation_recording;
                }
                break;
            }
            case -839975509: {
                if(tag.equals("layout/activity_departure_form_0")) {
                    return R.layout.activity_departure_form;
                }
                break;
            }
            case -833224661: {
                if(tag.equals("layout/activity_violation_0")) {
                    return R.layout.activity_violation;
                }
                break;
            }
            case -801932970: {
                if(tag.equals("layout/activity_shop_goods_list_0")) {
                    return R.layout.activity_shop_goods_list;
                }
                break;
            }
            case -758026169: {
                if(tag.equals("layout/activity_cporder_0")) {
                    return R.layout.activity_cporder;
                }
                break;
            }
            case -750842382: {
                if(tag.equals("layout/item_value_added_area_0")) {
                    return R.layout.item_value_added_area;
                }
                break;
            }
            case -730680827: {
                if(tag.equals("layout/dialog_yhj_list_0")) {
                    return R.layout.dialog_yhj_list;
                }
                break;
            }
            case -690312199: {
                if(tag.equals("layout/fragment_shell_chain_0")) {
                    return R.layout.fragment_shell_chain;
                }
                break;
            }
            case -626775338: {
                if(tag.equals("layout/item_list_shop_car_0")) {
                    return R.layout.item_list_shop_car;
                }
                break;
            }
            case -621892914: {
                if(tag.equals("layout/activity_fill_order_0")) {
                    return R.layout.activity_fill_order;
                }
                break;
            }
            case -603703158: {
                if(tag.equals("layout/activity_illegal_orders_0")) {
                    return R.layout.activity_illegal_orders;
                }
                break;
            }
            case -602433586: {
                if(tag.equals("layout/activity_income_transfers_0")) {
                    return R.layout.activity_income_transfers;
                }
                break;
            }
            case -492645504: {
                if(tag.equals("layout/activity_qr_set_0")) {
                    return R.layout.activity_qr_set;
                }
                break;
            }
            case -462664459: {
                if(tag.equals("layout/activity_wallet_0")) {
                    return R.layout.activity_wallet;
                }
                break;
            }
            case -345238141: {
                if(tag.equals("layout/activity_sq_ti_xian_0")) {
                    return R.layout.activity_sq_ti_xian;
                }
                break;
            }
            case -325074387: {
                if(tag.equals("layout/fragment_walle_info_0")) {
                    return R.layout.fragment_walle_info;
                }
                break;
            }
            case -77979815: {
                if(tag.equals("layout/item_list_yhq_0")) {
                    return R.layout.item_list_yhq;
                }
                break;
            }
            case -33801507: {
                if(tag.equals("layout/activity_certificate_0")) {
                    return R.layout.activity_certificate;
                }
                break;
            }
            // Case constants are listed in ascending order from the most negative hash upward. A
            // switch gives the same result whatever the order, so a new entry can go anywhere, but
            // keeping the order makes duplicates easy to spot.
            case 74362194: {
                if(tag.equals("layout/activity_conversion_0")) {
                    return R.layout.activity_conversion;
                }
                break;
            }
            // fragment_shell_chains differs from fragment_shell_chain only by a trailing "s", and
            // each is reached through its own case with an exact equals check. Because of that
            // check, neither tag can resolve to the other layout.
            case 75179036: {
                if(tag.equals("layout/fragment_shell_chains_0")) {
                    return R.layout.fragment_shell_chains;
                }
                break;
            }
            case 96523856: {
                if(tag.equals("layout/activity_mutual_0")) {
                    return R.layout.activity_mutual;
                }
                break;
            }
            case 125333116: {
                if(tag.equals("layout/activity_activation_code_0")) {
                    return R.layout.activity_activation_code;
                }
                break;
            }
            case 173325126: {
                if(tag.equals("layout/activity_didi_0")) {
                    return R.layout.activity_didi;
                }
                break;
            }
            case 252088686: {
                if(tag.equals("layout/activity_game_0")) {
                    return R.layout.activity_game;
                }
                break;
            }
            case 314610406: {
                if(tag.equals("layout/fragment_shop_car_0")) {
                    return R.layout.fragment_shop_car;
                }
                break;
            }
            case 381377031: {
                if(tag.equals("layout/activity_address_selection_0")) {
                    return R.layout.activity_address_selection;
                }
                break;
            }
            case 383706293: {
                if(tag.equals("layout/activity_illegal_documents_0")) {
                    return R.layout.activity_illegal_documents;
                }
                break;
            }
            case 408035221: {
                if(tag.equals("layout/item_list_near_store_0")) {
                    return R.layout.item_list_near_store;
                }
                break;
            }
            case 408680589: {
                if(tag.equals("layout/item_specification_0")) {
                    return R.layout.item_specification;
                }
                break;
            }
            case 453670988: {
                if(tag.equals("layout/item_mutual_0")) {
                    return R.layout.item_mutual;
                }
                break;
            }
            case 484821793: {
                if(tag.equals("layout/item_violation_recording_0")) {
                    return R.layout.item_violation_recording;
                }
                break;
            }
            case 487495708: {
                if(tag.equals("layout/activity_ticketing_0")) {
                    return R.layout.activity_ticketing;
                }
                break;
            }
            case 564442085: {
                if(tag.equals("layout/activity_shop_car_yhq_sel_0")) {
                    return R.layout.activity_shop_car_yhq_sel;
                }
                break;
            }
            case 570949029: {
                if(tag.equals("layout/item_list_call_cost_0")) {
                    return R.layout.item_list_call_cost;
                }
                break;
            }
            case 583303342: {
                if(tag.equals("layout/activity_pay_xs_0")) {
                    return R.layout.activity_pay_xs;
                }
                break;
            }
            case 585186069: {
                if(tag.equals("layout/activity_confirm_order_0")) {
                    return R.layout.activity_confirm_order;
                }
                break;
            }
            case 648066992: {
                if(tag.equals("layout/item_violation_list_0")) {
                    return R.layout.item_violation_list;
                }
                break;
            }
            case 706773289: {
                if(tag.equals("layout/activity_replace_phone_0")) {
                    return R.layout.activity_replace_phone;
                }
                break;
            }
            case 729598266: {
                if(tag.equals("layout/fragment_me_zht_0")) {
                    return R.layout.fragment_me_zht;
                }
                break;
            }
            case 866390285: {
                if(tag.equals("layout/activity_shop_car2_0")) {
                    return R.layout.activity_shop_car2;
                }
                break;
            }
            case 1033677901: {
                if(tag.equals("layout/activity_fu_kuan_0")) {
                    return R.layout.activity_fu_kuan;
                }
                break;
            }
            // The tag here uses the same spelling as the R.layout field it returns. The tag is
            // compared exactly as written, so correcting the string alone, without the resource,
            // would make this case stop matching.
            case 1336339237: {
                if(tag.equals("layout/antivity_shell_chain_recharge_0")) {
                    return R.layout.antivity_shell_chain_recharge;
                }
                break;
            }
            case 1440050489: {
                if(tag.equals("layout/item_illegal_documents_0")) {
                    return R.layout.item_illegal_documents;
                }
                break;
            }
            case 1510442876: {
                if(tag.equals("layout/activity_recharge_list_0")) {
                    return R.layout.activity_recharge_list;
                }
                break;
            }
            case 1798346876: {
                if(tag.equals("layout/activity_order_detsails_0")) {
                    return R.layout.activity_order_detsails;
                }
                break;
            }
            case 1831522740: {
                if(tag.equals("layout/activity_violation_list_0")) {
                    return R.layout.activity_violation_list;
                }
                break;
            }
            case 1944051252: {
                if(tag.equals("layout/activity_adding_goods_0")) {
                    return R.layout.activity_adding_goods;
                }
                break;
            }
            case 2092910592: {
                if(tag.equals("layout/item_activation_code_0")) {
                    return R.layout.item_activation_code;
                }
                break;
            }
        }
        // 0 is never a valid Android resource id, so it serves as the not-found result. The caller
        // can pass it to getDataBinder, which has no case for 0 and returns null.
        return 0;
    }

    /**
     * Maps an integer id to its string name by indexing InnerBrLookup.sKeys directly, so the id is
     * the array position. Trace: id 0 returns "_all". id 1 equals the array length of 1 and
     * returns null. id -1 fails the lower bound and returns null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing, so an out-of-range id yields null instead of an
        // ArrayIndexOutOfBoundsException. With the single entry below, only id 0 passes.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the array element itself with no copy, so the result is the same String object
        // on every call for a given id.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested static holder for the id-to-name table. Under the Java class initialisation rules,
     * the array is built the first time sKeys is read, which happens in convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Position in this array is the integer id, so entries must not be reordered or removed
         * without also changing the ids that callers pass. Position 0 holds "_all", the only name
         * the table can return.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}
