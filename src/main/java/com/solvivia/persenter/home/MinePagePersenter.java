/*
 * Binds a MinePageConstrct view to BasePersenter without adding request methods.
 */
package com.solvivia.persenter.home;

import com.solvivia.interfaces.home.MinePageConstrct;
import com.solvivia.persenter.BasePersenter;

public class MinePagePersenter extends BasePersenter<MinePageConstrct.View> implements MinePageConstrct.Persenter {
}
