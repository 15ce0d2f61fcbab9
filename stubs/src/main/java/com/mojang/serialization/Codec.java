// Stand-in for the host's API (DataFixerUpper): only what the mod calls.
package com.mojang.serialization;

import java.util.function.Supplier;

public interface Codec<A>
{
	static <A> Codec<A> unit(Supplier<A> value) { return new Codec<A>() { }; }
}
