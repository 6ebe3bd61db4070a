/*
 * Decides at load time which mixins are applied, skipping those tied to cobblemon or bhmenu when
 * that mod is absent. Every other hook keeps its default behaviour.
 */
package soul.software.medal.common

import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin
import org.spongepowered.asm.mixin.extensibility.IMixinInfo

class MedalMixinPlugin : IMixinConfigPlugin {
    override fun onLoad(mixinPackage: String?) {
    }

    override fun getRefMapperConfig(): String? {
        return null
    }

    /**
     * Matching is by substring of the mixin class name and is checked in order, so a name
     * containing both Pokemon and BH follows the cobblemon check. Names matching none of the
     * substrings are always applied.
     */
    override fun shouldApplyMixin(targetClassName: String?, mixinClassName: String): Boolean {
        if (mixinClassName.contains("Pokemon") || mixinClassName.contains("BattleGui") || mixinClassName.contains("EmptyPokeBallEntity")) {
            return Medal.cobblemon
        }

        if (mixinClassName.contains("BH")) {
            return Medal.bisectHosting
        }

        return true
    }

    override fun acceptTargets(myTargets: MutableSet<String?>?, otherTargets: MutableSet<String?>?) {}

    /**
     * Returning null adds no mixins beyond those listed in the config.
     */
    override fun getMixins(): MutableList<String>? {
        return null
    }

    override fun preApply(
        targetClassName: String?, targetClass: ClassNode?, mixinClassName: String?, mixinInfo: IMixinInfo?
    ) {
    }

    override fun postApply(
        targetClassName: String?, targetClass: ClassNode?, mixinClassName: String?, mixinInfo: IMixinInfo?
    ) {
    }
}
