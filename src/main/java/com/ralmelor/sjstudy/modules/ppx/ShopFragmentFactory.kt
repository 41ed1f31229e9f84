/*
 * Supplies the Koin definition registered under "privilege": on every call it builds a new
 * ShopFragment with its no-argument constructor, whatever scope or parameters arrive.
 */
package com.ralmelor.sjstudy.modules.ppx

import com.ralmelor.sjstudy.modules.ppx.ui.main.ShopFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopFragmentFactory : Function2<Scope, DefinitionParameters, ShopFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopFragment {
        return ShopFragment()
    }

}
