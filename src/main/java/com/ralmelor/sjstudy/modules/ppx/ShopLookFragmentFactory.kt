/*
 * Backs the "shopLook" factory definition: each invoke builds a fresh ShopLookFragment with its
 * no-argument constructor, whatever Koin scope or definition parameters are passed in.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.look.ShopLookFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopLookFragmentFactory : Function2<Scope, DefinitionParameters, ShopLookFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopLookFragment {
        return ShopLookFragment()
    }

}
