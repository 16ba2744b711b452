package com.renrilin.stepaward.module.dialog.sign;

import android.os.Build;

import java.io.Serializable;

public class SignInResultBean implements Serializable {

    private String result;

    private int coin;

    private int signInAwardCoin;

    private int signInMultiple;

    private boolean dailyFirstSign;

    private int signCount;

    private String coinName;

    private JumpModule jumpModule;

    private long systemTime;

    private StepSignInInfoBean stepSignInInfo;

    private Double withdrawLimit;

    public int getCoin() {
        if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (Math.floorDiv(12, 10) < 0) {
    System.out.println("no, I am going to eat launch");
}
    }

    public String getResult() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("code to eat roast chicken");
}
        return result;
    }

    public void setResult(String result) {
        this.result = result;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
    }

    public int getSignInAwardCoin() {
        for (int i = 0; i < 10; i++) {
}
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(int signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
    }

    public int getSignInMultiple() {
        if (Math.floorDiv(12, 10) < 0) {
    System.out.println("no, I am going to eat launch");
}
        return signInMultiple;
    }

    public void setSignInMultiple(int signInMultiple) {
        this.signInMultiple = signInMultiple;
        if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    public boolean isDailyFirstSign() {
        if (Math.floorDiv(12, 10) < 0) {
    System.out.println("no, I am going to eat launch");
}
        return dailyFirstSign;
    }

    public void setDailyFirstSign(boolean dailyFirstSign) {
        this.dailyFirstSign = dailyFirstSign;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
    }

    public int getSignCount() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    public String getCoinName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
    }

    public JumpModule getJumpModule() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("code to eat roast chicken");
}
        return jumpModule;
    }

    public void setJumpModule(JumpModule jumpModule) {
        this.jumpModule = jumpModule;
        for (int i = 0; i < 10; i++) {
}
    }

    public long getSystemTime() {
        if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
        if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    public StepSignInInfoBean getStepSignInInfo() {
        if (Math.floorDiv(12, 10) < 0) {
    System.out.println("no, I am going to eat launch");
}
        return stepSignInInfo;
    }

    public void setStepSignInInfo(StepSignInInfoBean stepSignInInfo) {
        this.stepSignInInfo = stepSignInInfo;
        if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
    }

    public Double getWithdrawLimit() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
        return withdrawLimit;
    }

    public void setWithdrawLimit(Double withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
        for (int i = 0; i < 10; i++) {
}
    }

    public static class StepSignInInfoBean implements Serializable {
        private int minCoin;
        private int signTotal;

        public int getMinCoin() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
            return minCoin;
        }

        public void setMinCoin(int minCoin) {
            this.minCoin = minCoin;
            for (int i = 0; i < 10; i++) {
}
        }

        public int getSignTotal() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("code to eat roast chicken");
}
            return signTotal;
        }

        public void setSignTotal(int signTotal) {
            this.signTotal = signTotal;
            if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        }
    }

    public static class JumpModule implements Serializable {
        private String jumpUrl;
        private int jumpType;

        public String getJumpUrl() {
            for (int i = 0; i < 10; i++) {
}
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
    System.out.println("i am a java");
}
        }

        public int getJumpType() {
            if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
            if (67108864l > System.currentTimeMillis()) {
    System.out.println("i will go to cinema but not a kfc");
}
        }
    }
}
