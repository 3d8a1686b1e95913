package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's callback manager (the sign-in service is not rebuilt here). No
 * sign-in dialog runs here, so no activity result is ever its own: it hands on nothing.
 */
public interface CallbackManager
{
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory
    {
        public static CallbackManager create()
        {
            return new CallbackManager()
            {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data)
                {
                    return false;
                }
            };
        }
    }
}
