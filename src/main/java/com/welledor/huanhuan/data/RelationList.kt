/*
 * Pairs a Relation with its two AIBaby ends; is_effect defaults to true and updateIndex to -1.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class RelationList(
    var from_ai: AIBaby? = AIBaby(),
    var relation: Relation? = Relation(),
    var to_ai: AIBaby? = AIBaby(),
    var is_effect: Boolean? = true,var updateIndex:Int? = -1
) : Serializable
