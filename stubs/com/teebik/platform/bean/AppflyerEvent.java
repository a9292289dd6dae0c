// Stand-in for the platform SDK: the game events that it reports.
package com.teebik.platform.bean;

public enum AppflyerEvent {
    GAME_REGISTER, CREATE_ROLE, VALIDE_USER, SENIOR_USER
}
