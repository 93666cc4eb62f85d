/*
 * Integer code constants, shared as interface fields; each name spells out its value.
 */
package app.constants2;

/**
 * 类描述：应用中所使用到的一些固定编码的常量接口
 *
 */

public interface Codes
{

    /**
     * 通用类型编号1*/
    int codeOne=1;
    /**
     * 通用类型编号2*/
    int codeTwo=2;
    /**
     * 通用类型编号6*/
    int codeSix=6;

    int codeSixteen=16;
    int codeSeventeen=17;
    /**
     * 通用类型编号3*/
    int codeThree=3;
    /**
     * 通用类型编号4*/
    int codeFour=4;
    /**
     * 通用类型编号5*/
    int codeFive=5;

    int codeTwentyOne=21;
}
