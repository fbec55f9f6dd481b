/*
 * Two predicates over a type's declaring descriptor, usable as plain functions: the first accepts
 * only type parameters declared by a type alias, the second accepts any type alias or any type
 * parameter, whatever declares it.
 */
package app.types.alias

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

internal enum class TypeAliasFilter : Function1<UnwrappedType, Boolean> {
  aliasParameterPredicate {
    override fun invoke(typeInternal: UnwrappedType): Boolean =
      typeInternal.constructor.declarationDescriptor.let {
        it is TypeParameterDescriptor && it.containingDeclaration is TypeAliasDescriptor
      }
  },

  aliasOrParameterPredicate {
    override fun invoke(typeInternal: UnwrappedType): Boolean =
      typeInternal.constructor.declarationDescriptor.let {
        it is TypeAliasDescriptor || it is TypeParameterDescriptor
      }
  }
}
