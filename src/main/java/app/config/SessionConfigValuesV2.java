/*
 * Supplies a second TransitionColors set with the same field-to-accessor mapping as
 * SessionConfigValues but different Palette sources, so the two classes differ only in the values
 * behind the fields. All values are copied into final fields once, at construction.
 */
package app.config;

import app.sharedtransition.ui.Palette;
import app.sharedtransition.ui.TransitionColors;

public final class SessionConfigValuesV2 implements TransitionColors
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
	
	/**
	 * Only fields b, h, o, q and s read the same Palette entries as SessionConfigValues (e, m, E,
	 * G, J); p and r read F and H, the reverse of the other class, so f() and o() swap values
	 * between the two.
	 */
	public SessionConfigValuesV2()
	{
		int i = Palette.P;
		this.a = Palette.b;
		this.b = Palette.e;
		this.c = Palette.f;
		this.d = Palette.h;
		this.e = Palette.i;
		this.f = Palette.j;
		this.g = Palette.l;
		this.h = Palette.m;
		this.i = Palette.p;
		this.j = Palette.s;
		this.k = Palette.w;
		this.l = Palette.y;
		this.m = Palette.B;
		this.n = Palette.C;
		this.o = Palette.E;
		this.p = Palette.F;
		this.q = Palette.G;
		this.r = Palette.H;
		this.s = Palette.J;
	}
	
	/**
	 * Traced example: a() returns field l, which holds Palette.y here and Palette.D in
	 * SessionConfigValues.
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
