/*
 * Injectable lookup that resolves a ClassId or a PropertyName within a ResolutionContext, each to
 * a ResolvedOutcome holding a ClassSource. ResolveOutcome's other variant, UnresolvedOutcome,
 * carries no data.
 */
package app.collections;

import app.inject.Injectable;

import binary.ClassData;

import properties.PropertyName;

import resolution.ResolutionContext;

import naming.ClassId;

public interface ClassResolver extends Injectable {

    public static abstract class ResolveOutcome {

        public static final class ResolvedOutcome extends ResolveOutcome {
            public final ClassSource source;

            public ResolvedOutcome(ClassData classData) {
                // The ClassData is stored as the outcome's ClassSource.
                this.source = classData;
            }
        }

        public static final class UnresolvedOutcome extends ResolveOutcome {
        }
    }

    ResolveOutcome.ResolvedOutcome resolve(ClassId classId, ResolutionContext resolutionContext);

    ResolveOutcome.ResolvedOutcome resolveProperty(PropertyName propertyName, ResolutionContext resolutionContext);

}
