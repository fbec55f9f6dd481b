/*
 * Supplies a TransitionColors set by copying 19 Palette values into final fields at construction
 * and returning them through 19 accessors. The values are copied once, so reading Palette later
 * does not change an instance. Accessor letters do not match field letters: each accessor returns
 * a field under a fixed permutation shared with SessionConfigValuesV2.
 */
package app.config;

import app.sharedtransition.ui.Palette;
import app.sharedtransition.ui.TransitionColors;

public final class SessionConfigValues implements TransitionColors
{
	public final long a;
	public final long b;
	public final long c;
	public final long d;
	public final long e;
	public final long f;
	public final long g;
	public final long h;
	public final long i;
	public final long j;
	public final long k;
	public final long l;
	public final long m;
	public final long n;
	public final long o;
	public final long p;
	public final long q;
	public final long r;
	public final long s;
	
	public SessionConfigValues()
	{
		// The local i is read and then never used by the assignments below.
		int i = Palette.P;
		this.a = Palette.g;
		this.b = Palette.e;
		this.c = Palette.c;
		this.d = Palette.r;
		this.e = Palette.q;
		this.f = Palette.p;
		this.g = Palette.o;
		this.h = Palette.m;
		this.i = Palette.j;
		this.j = Palette.x;
		this.k = Palette.t;
		this.l = Palette.D;
		this.m = Palette.A;
		this.n = Palette.z;
		this.o = Palette.E;
		this.p = Palette.H;
		this.q = Palette.G;
		this.r = Palette.F;
		this.s = Palette.J;
	}
	
	/**
	 * Traced example: a() returns field l, which holds Palette.D; s() returns field g, which holds
	 * Palette.o.
	 */
	@Override
	public final long a()
	{
		return this.l;
	}
	
	@Override
	public final long b()
	{
		return this.m;
	}
	
	@Override
	public final long c()
	{
		return this.f;
	}
	
	@Override
	public final long d()
	{
		return this.h;
	}
	
	@Override
	public final long e()
	{
		return this.d;
	}
	
	@Override
	public final long f()
	{
		return this.p;
	}
	
	@Override
	public final long g()
	{
		return this.q;
	}
	
	@Override
	public final long h()
	{
		return this.b;
	}
	
	@Override
	public final long i()
	{
		return this.a;
	}
	
	@Override
	public final long j()
	{
		return this.j;
	}
	
	@Override
	public final long k()
	{
		return this.k;
	}
	
	@Override
	public final long l()
	{
		return this.o;
	}
	
	@Override
	public final long m()
	{
		return this.c;
	}
	
	@Override
	public final long n()
	{
		return this.n;
	}
	
	@Override
	public final long o()
	{
		return this.r;
	}
	
	@Override
	public final long p()
	{
		return this.s;
	}
	
	@Override
	public final long q()
	{
		return this.e;
	}
	
	@Override
	public final long r()
	{
		return this.i;
	}
	
	@Override
	public final long s()
	{
		return this.g;
	}
}
