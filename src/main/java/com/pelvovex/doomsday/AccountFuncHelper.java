/*
 * Account login and logout stubs: the constructor keeps nothing, and both calls return FP_OK
 * without acting.
 */
package com.pelvovex.doomsday;

import android.app.Activity;

import java.util.Map;

public class AccountFuncHelper{

	public AccountFuncHelper(Activity acti)
	{
	}
	
	public long Login(int nAPType, Map<String, String> mapAccountInfo)
	{
		return ErrorCode.FP_OK;
	}

	public long Logout(int nAPType)
	{
		return ErrorCode.FP_OK;
	}
}
