/*
 * Binds an OrderPageContract view to BasePersenter without adding request methods.
 */
package com.solvivia.persenter.home;

import com.solvivia.interfaces.home.OrderPageContract;
import com.solvivia.persenter.BasePersenter;

public class OrderPagePersenter extends BasePersenter<OrderPageContract.View> implements OrderPageContract.Persenter {
}
